package com.money.common.service.bean;

/**
 * One "LogicRequest" report, queued by UploadQueues and uploaded as JSON.
 */
public class LogicRequestUploadBean {
}

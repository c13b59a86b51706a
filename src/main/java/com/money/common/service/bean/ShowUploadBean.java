package com.money.common.service.bean;

/**
 * One "Show" report, queued by UploadQueues and uploaded as JSON.
 */
public class ShowUploadBean {
}

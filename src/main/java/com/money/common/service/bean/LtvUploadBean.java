package com.money.common.service.bean;

/**
 * One "Ltv" report, queued by UploadQueues and uploaded as JSON.
 */
public class LtvUploadBean {
}

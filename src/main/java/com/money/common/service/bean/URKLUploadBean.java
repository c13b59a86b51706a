package com.money.common.service.bean;

/**
 * One "URKL" report, queued by UploadQueues and uploaded as JSON.
 */
public class URKLUploadBean {
}

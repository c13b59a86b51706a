package com.money.common.service.bean;

/**
 * One "Request" report, queued by UploadQueues and uploaded as JSON.
 */
public class RequestUploadBean {
}

package com.money.common.service.bean;

/**
 * One "Fill" report, queued by UploadQueues and uploaded as JSON.
 */
public class FillUploadBean {
}

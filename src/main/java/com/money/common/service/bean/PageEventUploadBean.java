package com.money.common.service.bean;

/**
 * One "PageEvent" report, queued by UploadQueues and uploaded as JSON.
 */
public class PageEventUploadBean {
}

package com.money.common.service.bean;

/**
 * One "Download" report, queued by UploadQueues and uploaded as JSON.
 */
public class DownloadUploadBean {
}

package com.money.common.service.bean;

/**
 * One "Install" report, queued by UploadQueues and uploaded as JSON.
 */
public class InstallUploadBean {
}

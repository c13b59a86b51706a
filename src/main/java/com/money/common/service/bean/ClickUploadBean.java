package com.money.common.service.bean;

/**
 * One "Click" report, queued by UploadQueues and uploaded as JSON.
 */
public class ClickUploadBean {
}

package com.money.common.service.bean;

/**
 * One "Behavior" report, queued by UploadQueues and uploaded as JSON.
 */
public class BehaviorUploadBean {
}

package com.weldeza.mbxq.bean.event;

/**
 * The account was logged in on another device.
 */
public class OtherDeviceLoginEvent {
}

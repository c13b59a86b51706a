package com.weldeza.mbxq.bean.event;

/**
 * Posted after logout cleared the local user.
 */
public class LogoutEvent {
}

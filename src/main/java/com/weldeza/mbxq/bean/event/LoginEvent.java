package com.weldeza.mbxq.bean.event;

/**
 * Posted after a login saved the user.
 */
public class LoginEvent {
}

package com.weldeza.mbxq.bean.event;

/**
 * Asks the main screen to close the app.
 */
public class CloseAppEvent {
}

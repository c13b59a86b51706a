package com.weldeza.mbxq.bean.event;

/**
 * Dismisses the logged-in-on-another-device dialog.
 */
public class OtherDeviceLoginDialogDismissEvent {
}

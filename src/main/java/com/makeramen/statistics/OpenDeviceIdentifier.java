package com.makeramen.statistics;

import android.os.IInterface;

/**
 * The open device identifier service (com.uodis.opendevice.aidl.OpenDeviceIdentifierService).
 */
public interface OpenDeviceIdentifier extends IInterface {
    /** The OAID, or "" when it cannot be read. */
    String getIdentifier();
}

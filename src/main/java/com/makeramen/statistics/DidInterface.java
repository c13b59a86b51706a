package com.makeramen.statistics;

import android.os.IInterface;

/**
 * The device-id service interface (com.asus.msa.SupplementaryDID.IDidAidlInterface).
 */
public interface DidInterface extends IInterface {
}

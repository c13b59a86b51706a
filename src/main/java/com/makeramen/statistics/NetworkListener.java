package com.makeramen.statistics;

/**
 * Told by NetworkChangeReceiver when connectivity changes.
 */
public interface NetworkListener {

    void onNetworkStateChanged(boolean hasNetwork);
}

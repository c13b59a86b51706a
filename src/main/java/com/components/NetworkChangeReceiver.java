/*
 * Turns each connectivity broadcast into a connected-or-not flag, stores it in a static field that
 * every instance shares, and passes it to the listener given at construction.
 */
package com.components;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.makeramen.statistics.NetworkListener;

/**
 * Listens for CONNECTIVITY_ACTION, keeps isNetworkAvailable current and tells the listener.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {

    /** Last known state; true until a change says otherwise. */
    public static boolean isNetworkAvailable = true;

    public final NetworkListener listener;

    public NetworkChangeReceiver(NetworkListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // Online needs an active network that also reports connected; a missing manager or no
        // active network counts as offline.
        isNetworkAvailable = info != null && info.isConnected();
        if (listener != null) {
            // A null listener skips only this step; the shared flag is still updated.
            listener.onNetworkStateChanged(isNetworkAvailable);
        }
    }
}

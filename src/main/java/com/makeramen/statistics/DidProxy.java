package com.makeramen.statistics;

import android.os.IBinder;

/**
 * The proxy for a device-id service in another process.
 */
public class DidProxy implements DidInterface {
    public final IBinder remote;

    public DidProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}

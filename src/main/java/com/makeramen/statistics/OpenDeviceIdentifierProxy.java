/*
 * Client-side Binder proxy that fetches an identifier string from a remote service. It writes the
 * interface token, makes a blocking transaction and returns the reply string, or an empty string
 * if any step throws.
 */
package com.makeramen.statistics;

import android.os.IBinder;
import android.os.Parcel;

/**
 * Binder proxy for the open device identifier service.
 */
public final class OpenDeviceIdentifierProxy implements OpenDeviceIdentifier {
    public IBinder remote;

    public OpenDeviceIdentifierProxy(IBinder binder) {
        this.remote = binder;
    }

    @Override
    public final String getIdentifier() {
        String identifier;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        identifier = "";
        try {
            data.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
            remote.transact(1, data, reply, 0);
            // Rethrows an exception the service wrote into the reply, which sends it to the
            // handler before any string is read.
            reply.readException();
            identifier = reply.readString();
        } catch (Throwable e) {
            ErrorHandler.handle(e);
        } finally {
            reply.recycle();
            data.recycle();
        }
        return identifier;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }
}

// Stand-in for the AIDL interface of the TodayStepCounter library, which is not served, under the name that
// SportFragment imports: the step service's binder, read by SportFragment. Local binder only (the service runs
// in the app's process).
package com.makeramen.statistics;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface StepServiceInterface extends IInterface {

    /** Steps counted today. */
    int getStepCount() throws RemoteException;

    abstract class Stub extends Binder implements StepServiceInterface {
        private static final String DESCRIPTOR = "com.makeramen.statistics.StepServiceInterface";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static StepServiceInterface asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof StepServiceInterface ? (StepServiceInterface) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}

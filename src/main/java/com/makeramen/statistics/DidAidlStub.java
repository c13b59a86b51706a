/*
 * Turns a binder into a DidInterface. A null binder gives null, and a local object for that
 * descriptor that implements DidInterface is returned as is. Any other binder is wrapped in a
 * DidProxy.
 */
package com.makeramen.statistics;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class DidAidlStub extends Binder implements DidInterface {
  public static DidInterface asInterface(IBinder binder) {
    if (binder == null)
      return null; 
    IInterface iInterface = binder.queryLocalInterface("com.asus.msa.SupplementaryDID.IDidAidlInterface");
    if (iInterface instanceof DidInterface)
      return (DidInterface)iInterface; 
    return new DidProxy(binder);
  }
}

package com.makeramen.statistics;

import android.support.v4.app.Fragment;

/**
 * A message a fragment shows to the user: creating it shows it as a toast.
 */
public class FragmentMessage {

    public final String message;

    public FragmentMessage(Fragment fragment, String message) {
        this.message = message;
        if (fragment.getContext() != null) {
            ToastHelper.show(message);
        }
    }
}

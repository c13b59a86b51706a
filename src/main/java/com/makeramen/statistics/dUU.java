package com.makeramen.statistics;

import android.content.Context;

/**
 * The ad SDK's app-context holder (SAC, SMC): the context of {@link ApplicationProvider}.
 */
public final class dUU {

    public static Context getContext() {
        return ApplicationProvider.getContext();
    }
}

package com.makeramen.statistics;

import android.content.Context;

/**
 * Other name of {@link ApplicationProvider}.
 */
public final class dUU {

    public static Context getContext() {
        return ApplicationProvider.getContext();
    }
}

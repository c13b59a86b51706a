package com.ui.ad;

import android.content.BroadcastReceiver;
import android.support.annotation.Nullable;

import com.makeramen.statistics.dUU;
import com.makeramen.statistics.gA;
import com.makeramen.statistics.pyJ;

public class SMC {

    public static long gIT() {

        return gA.ch(dUU.getContext()).RB();
    }

    public static long gNT() {

        return gA.ch(dUU.getContext()).KV();
    }

    public static void sIT(long time) {

        gA.ch(dUU.getContext()).ch(time);
    }

    @Nullable
    public static String gSFC(int type) {

        return pyJ.RB().KV(type);
    }

    /**
     * Registers the receiver for the given type.
     */
    public static void rS(int type, BroadcastReceiver receiver) {

        pyJ.RB().ch(type, receiver);
    }
}

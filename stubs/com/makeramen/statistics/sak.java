// Stand-in for the ad SDK's network info (obfuscated name sak): operator name and network type.
package com.makeramen.statistics;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public class sak {

    private static final sak INSTANCE = new sak();

    public static sak kt() {
        return INSTANCE;
    }

    /** Network operator name. */
    public String ch() {
        TelephonyManager tm = (TelephonyManager) dUU.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        return tm == null ? null : tm.getNetworkOperatorName();
    }

    /** Active network type name. */
    public String KV() {
        ConnectivityManager cm = (ConnectivityManager) dUU.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info == null ? null : info.getTypeName();
    }
}

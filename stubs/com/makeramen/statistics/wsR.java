// Stand-in for an ad SDK switch (obfuscated name wsR); it holds what it is set to.
package com.makeramen.statistics;

public class wsR {

    private static final wsR INSTANCE = new wsR();

    public boolean enabled;

    public static wsR gA() {
        return INSTANCE;
    }

    public boolean xr() {
        return enabled;
    }
}

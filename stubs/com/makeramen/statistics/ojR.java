// Stand-in for an ad SDK switch (obfuscated name ojR); it holds what it is set to.
package com.makeramen.statistics;

public class ojR {

    private static final ojR INSTANCE = new ojR();

    public boolean enabled;

    public static ojR vj() {
        return INSTANCE;
    }

    public boolean RB() {
        return enabled;
    }
}

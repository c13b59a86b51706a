// Stand-in for an ad SDK switch (obfuscated name Mjj); it holds what it is set to.
package com.makeramen.statistics;

public class Mjj {

    private static final Mjj INSTANCE = new Mjj();

    public boolean enabled;

    public static Mjj Gs() {
        return INSTANCE;
    }

    public boolean vj() {
        return enabled;
    }
}

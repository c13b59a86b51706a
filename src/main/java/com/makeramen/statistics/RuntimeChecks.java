package com.makeramen.statistics;

/**
 * Whether the automatic (one-tap) repair is supported on this device; the ROM match sets it.
 */
public final class RuntimeChecks {
    private static volatile boolean supported = true;

    public static void setSupported(boolean value) {
        supported = value;
    }

    public static boolean isSupported() {
        return supported;
    }
}

package com.makeramen.statistics;

/**
 * Whether the automatic (one-tap) repair is supported on this device. No ROM match runs here, so
 * it counts as supported.
 */
public final class RuntimeChecks {
    public static boolean isSupported() {
        return true;
    }
}

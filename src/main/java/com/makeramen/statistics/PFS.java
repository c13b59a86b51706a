package com.makeramen.statistics;

/**
 * {@link GatedLogger} under its obfuscated name.
 */
public final class PFS {

    public static void ch(String tag, String msg) {
        GatedLogger.logInfo(tag, msg);
    }
}

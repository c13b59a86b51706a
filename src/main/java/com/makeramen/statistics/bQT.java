package com.makeramen.statistics;

/**
 * {@link GatedLogger} under its obfuscated name.
 */
public final class bQT {

    public static void ch(String tag, String msg) {
        GatedLogger.logInfo(tag, msg);
    }
}

package com.makeramen.statistics;

/**
 * {@link ToastUtil} under its obfuscated name.
 */
public final class RCr {

    public static void ch(String message) {
        ToastUtil.show(message);
    }
}

package com.makeramen.statistics;

/**
 * Other name of {@link ToastUtil}.
 */
public final class ToastUtils {

    public static void show(String message) {
        ToastUtil.show(message);
    }
}

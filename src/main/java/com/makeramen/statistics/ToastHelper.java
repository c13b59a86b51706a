package com.makeramen.statistics;

/**
 * The framework's name for the app's toast, ToastUtil.
 */
public final class ToastHelper {

    public static void show(String message) {
        ToastUtil.show(message);
    }
}

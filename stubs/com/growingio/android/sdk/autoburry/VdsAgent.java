// Stand-in for the GrowingIO analytics SDK's VdsAgent (com.growingio.android.sdk.autoburry): the
// hooks its build plugin inserts after clicks, visibility changes, page loads, dialogs and fragment
// transactions. They only observe: the action itself has already been done by the caller.
package com.growingio.android.sdk.autoburry;

import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;

public final class VdsAgent {

    public static void onClick(Object listener, View view) {
    }

    public static void lambdaOnClick(View view) {
    }

    public static void onFocusChange(Object listener, View view, boolean hasFocus) {
    }

    public static void onSetViewVisibility(View view, int visibility) {
    }

    public static void loadUrl(WebView webView, String url) {
    }

    public static void showDialog(Dialog dialog) {
    }

    public static void showDialogFragment(Object dialogFragment, Object fragmentManager, String tag) {
    }

    public static void onFragmentTransactionAdd(Object transaction, int containerId, Object fragment, Object result) {
    }

    public static void onFragmentShow(Object transaction, Object fragment, Object result) {
    }
}

// Stand-in for ImmersionBar (com.gyf.immersionbar) in its support-library build, which no registry
// serves: only the calls the app makes, applied to the window with plain framework calls.
package com.gyf.immersionbar;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public final class ImmersionBar {

    public final Activity activity;
    public BarHide barHide;
    public View statusBarView;
    public int statusBarViewId;
    public boolean darkFont;
    public boolean transparent;
    public boolean keyboardEnable;
    public OnKeyboardListener keyboardListener;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar(fragment.getActivity());
    }

    public ImmersionBar hideBar(BarHide barHide) {
        this.barHide = barHide;
        return this;
    }

    public ImmersionBar statusBarView(int viewId) {
        this.statusBarViewId = viewId;
        return this;
    }

    public ImmersionBar statusBarView(View view) {
        this.statusBarView = view;
        return this;
    }

    public ImmersionBar keyboardEnable(boolean enable) {
        this.keyboardEnable = enable;
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        this.darkFont = isDarkFont;
        return this;
    }

    /**
     * statusAlpha is ignored here. In ImmersionBar it sets the status bar's alpha, which is used
     * on devices that cannot switch to dark status-bar text.
     */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float statusAlpha) {
        return statusBarDarkFont(isDarkFont);
    }

    public ImmersionBar transparentStatusBar() {
        this.transparent = true;
        return this;
    }

    /**
     * The listener is only stored and nothing here ever calls onKeyboardChange, whereas
     * ImmersionBar reports the keyboard showing and hiding to it.
     */
    public ImmersionBar setOnKeyboardListener(OnKeyboardListener listener) {
        this.keyboardListener = listener;
        return this;
    }

    /** Applies the settings to the activity's window. */
    public void init() {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        if (barHide == BarHide.FLAG_HIDE_STATUS_BAR) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (transparent) {
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        if (darkFont) {
            View decor = window.getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        if (keyboardEnable) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        if (statusBarView == null && statusBarViewId != 0) {
            statusBarView = activity.findViewById(statusBarViewId);
        }
        fitStatusBarHeight(activity, statusBarView);
    }

    /** Sizes a placeholder view to the status bar's height. */
    public static void setStatusBarView(Fragment fragment, View view) {
        fitStatusBarHeight(fragment.getActivity(), view);
    }

    static void fitStatusBarHeight(Activity activity, View view) {
        if (activity == null || view == null) {
            return;
        }
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        }
        params.height = height;
        view.setLayoutParams(params);
    }
}

// Stand-in for ImmersionBar's BarHide (com.gyf.immersionbar, support-library build).
package com.gyf.immersionbar;

public enum BarHide {
    FLAG_HIDE_STATUS_BAR
}

// Stand-in for ImmersionBar's OnKeyboardListener (com.gyf.immersionbar, support-library build).
package com.gyf.immersionbar;

public interface OnKeyboardListener {

    void onKeyboardChange(boolean isPopup, int keyboardHeight);
}

package com.makeramen.statistics;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Soft-keyboard listener: watches the activity's visible frame and reports the keyboard opening
 * and closing with its height.
 */
public final class SoftKeyBoardListener {

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int keyboardHeight);

        void keyBoardHide(int keyboardHeight);
    }

    public static void setListener(Activity activity, final OnSoftKeyBoardChangeListener listener) {
        final View root = activity.getWindow().getDecorView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            boolean shown;

            @Override
            public void onGlobalLayout() {
                Rect frame = new Rect();
                root.getWindowVisibleDisplayFrame(frame);
                int height = root.getHeight() - frame.bottom;
                // A covered quarter of the window is a keyboard, less is a bar.
                boolean nowShown = height > root.getHeight() / 4;
                if (nowShown != shown) {
                    shown = nowShown;
                    if (nowShown) {
                        listener.keyBoardShow(height);
                    } else {
                        listener.keyBoardHide(height);
                    }
                }
            }
        });
    }
}

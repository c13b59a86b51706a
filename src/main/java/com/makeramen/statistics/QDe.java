package com.makeramen.statistics;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Soft-keyboard listener: watches the activity's visible frame and reports the keyboard opening
 * (KV) and closing (ch) with its height.
 */
public final class QDe {

    public interface KV {
        void KV(int keyboardHeight);

        void ch(int keyboardHeight);
    }

    public static void ch(Activity activity, final KV listener) {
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
                        listener.KV(height);
                    } else {
                        listener.ch(height);
                    }
                }
            }
        });
    }
}

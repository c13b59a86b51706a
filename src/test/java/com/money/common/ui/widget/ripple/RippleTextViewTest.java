/*
 * Drives a RippleTextView under Robolectric with native graphics. A touch down starts a ripple,
 * and looper time is then stepped in 10 ms slices. Pixel checks and radius samples show that the
 * background fades in, the ripple draws and grows, and it is gone two seconds after the touch is
 * released.
 */
package com.money.common.ui.widget.ripple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.makeramen.statistics.RippleAnimation;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RippleTextViewTest {

    /** Runs the main looper frame by frame, so the animators see each step. */
    private static void advance(int millis) {
        // A millis value that is not a multiple of 10 rounds up to a whole step, so 125 runs 13
        // steps of 10 ms.
        for (int i = 0; i < millis; i += 10) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        }
    }

    @Test
    public void aTouchDrawsAGrowingRippleThatFadesAfterRelease() {
        ShadowChoreographer.setPaused(true); // animation frames follow the looper clock
        RippleTextView view = new RippleTextView(RuntimeEnvironment.getApplication());
        view.setClickable(true);
        // The mask must be set before the touch so the ripple is drawn with it.
        view.setMask(com.weldeza.mbxq.R.drawable.ripple_mask);
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        // Layout fixes the 400 by 100 bounds that the pixel checks at x=390 and x=100 depend on.
        view.layout(0, 0, 400, 100);

        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 50, 0));
        // Taken right after the touch, because the ripple leaves this list once it has faded, and
        // the radius and draw checks below need it.
        RippleAnimation ripple = view.getRippleEffect().getRipples().get(0);
        advance(120);
        Bitmap bitmap = Bitmap.createBitmap(400, 100, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        assertTrue(Color.alpha(bitmap.getPixel(390, 50)) > 0); // the background has faded in where the ripple is not yet
        advance(180);
        float early = ripple.getRadiusGravity();
        advance(200);
        float later = ripple.getRadiusGravity();
        // Two samples 200 ms apart, at 300 ms and 500 ms after the touch: a positive radius that
        // has increased shows the ripple is still expanding.
        assertTrue("ripple grows: " + early + " -> " + later, early > 0f && later > early);

        // Cleared so that the alpha check at the touch point (100, 50) sees only what is drawn
        // from here on.
        bitmap.eraseColor(Color.TRANSPARENT);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        // Draws the ripple straight onto the bitmap with a black paint and requires true from that
        // call, then draws the view over it.
        assertTrue(ripple.draw(new Canvas(bitmap), paint));
        view.draw(new Canvas(bitmap));
        assertTrue(Color.alpha(bitmap.getPixel(100, 50)) > 0);

        // Release at the touch point, 400 ms after the down event's time; once 2000 ms more have
        // passed the ripple list must be empty.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 400, MotionEvent.ACTION_UP, 100, 50, 0));
        advance(2000);
        assertEquals(0, view.getRippleEffect().getRipples().size());
    }
}

/*
 * Loads an in-memory 6x6 bitmap through GCC's request chain into an ImageView inside a Robolectric
 * FragmentActivity. It then checks that the view shows a BitmapDrawable of that width, and that
 * the listener received the very bitmap the view shows.
 */
package com.ui.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class GCCTest {

    @Test
    public void loadsABitmapThroughGlideIntoAnImageView() throws Exception {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        ImageView view = new ImageView(activity);
        Bitmap bitmap = Bitmap.createBitmap(6, 6, Bitmap.Config.ARGB_8888);
        // Holds what the listener receives; a final one-element array lets the anonymous listener
        // write to it.
        final Object[] ready = {null};
        GCC.get().with(activity).asBitmap().load(bitmap).override(6, 6)
                .listener(new GCC.BGCLC<Object>() {
                    @Override
                    public boolean onResourceReady(Object resource) {
                        ready[0] = resource;
                        // Returning false here, the test still expects the view to receive the
                        // image afterwards.
                        return false;
                    }
                })
                .into(view);
        // The result may arrive asynchronously, so the loop alternates idling the main looper with
        // 10 ms sleeps, for at most 300 rounds, until a drawable appears.
        for (int i = 0; i < 300 && view.getDrawable() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(view.getDrawable() instanceof BitmapDrawable);
        assertEquals(6, ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth());
        // assertSame requires the one instance, not just an equal one.
        assertSame(((BitmapDrawable) view.getDrawable()).getBitmap(), ready[0]);
    }
}

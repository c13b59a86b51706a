/*
 * Exercises GiftDialogAdPresenter in its two states, rewarded and fallback, on an AdDialog over a
 * plain activity. The rewarded state shows the result badge, puts the ad into the main container
 * and starts no pulse. The fallback state hides the badge, pulses the fallback container and
 * counts down from 3s, then plays its lottie and dismisses the dialog shortly after. Ad delivery
 * and the countdown run on the main looper, so each step is driven by idling it.
 */
package com.makeramen.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.facecm.xy.bean.GiftDialogAdBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class GiftDialogAdPresenterTest {

    /**
     * Each call builds its own activity and dialog, and show picks the state from the flag.
     */
    private static GiftDialogAdPresenter open(boolean rewarded) {
        Activity activity = Robolectric.setupActivity(Activity.class);
        GiftDialogAdPresenter presenter = new GiftDialogAdPresenter(new GiftDialogAdBean(), new AdDialog(activity));
        presenter.show(rewarded);
        return presenter;
    }

    @Test
    public void rewardedStateShowsTheBadgeAndTheAdInTheMainContainerWithoutPulse() {
        GiftDialogAdPresenter presenter = open(true);
        assertEquals(View.VISIBLE, presenter.resultBadge.getVisibility());
        assertSame(presenter.mainContainer, presenter.dialog.container);
        assertNull(presenter.pulseAnimation);

        ShadowLooper.idleMainLooper();    // the ad arrives
        // Exactly one child lands in the main container and none in the fallback one.
        assertEquals(1, presenter.mainContainer.getChildCount());
        assertEquals(0, presenter.fallbackContainer.getChildCount());
        assertEquals(View.VISIBLE, presenter.giftView.getVisibility());
        assertTrue(presenter.dialog.isShowing());
    }

    @Test
    public void fallbackStatePulsesCountsDownAndClosesPlayingItsLottie() {
        GiftDialogAdPresenter presenter = open(false);
        assertEquals(View.GONE, presenter.resultBadge.getVisibility());
        assertSame(presenter.fallbackContainer, presenter.dialog.container);
        assertSame(presenter.pulseAnimation, presenter.fallbackContainer.getAnimation());
        assertEquals("3s", presenter.countdownText.getText().toString());

        ShadowLooper.idleMainLooper();
        assertEquals(1, presenter.fallbackContainer.getChildCount());
        // One second later, the countdown is one lower.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("2s", presenter.countdownText.getText().toString());

        // Up to 40 steps of 50 ms, at most 2 s more, are allowed for the countdown to finish and
        // hide its text.
        for (int i = 0; i < 40 && presenter.countdownText.getVisibility() == View.VISIBLE; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);   // the countdown ends and closes
        }
        assertEquals(View.GONE, presenter.countdownText.getVisibility());
        assertTrue(presenter.isLottieVisible());
        // At this point the lottie plays while the dialog is still open; closing follows it.
        assertTrue(presenter.dialog.isShowing());

        // 200 ms more is enough for the dismissal to run, after which the lottie is hidden too.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertFalse(presenter.dialog.isShowing());
        assertTrue(presenter.isClosed());
        assertFalse(presenter.isLottieVisible());
    }

    @Test
    public void closingBeforeTheAdArrivesDismissesAtOnce() {
        GiftDialogAdPresenter presenter = open(false);
        // Back is pressed before the looper is idled, so no ad was added, and the dialog goes
        // without the closing lottie.
        presenter.dialog.onBackPressed();
        assertFalse(presenter.dialog.isShowing());
        assertFalse(presenter.isLottieVisible());
    }
}

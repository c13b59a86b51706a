/*
 * Drives the red-bag activities built on BaseRedBagActivity under Robolectric. The sign-in bag is
 * followed from open through its result screen to the withdrawal activity, and its countdown and
 * close button are checked. The shake bag shows a cash dialog for "redEnvelope" and a result
 * fragment for "gold", and a failed bag event must show the WithdrawalSuccessFragment tag instead
 * of a result. Every opened activity is tracked so it can be taken off the default EventBus after
 * each test, because the bus is shared by every test that posts to it.
 */
package com.weldeza.mbxq.mvp.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;

import com.makeramen.statistics.KvStore;
import com.makeramen.statistics.vCo;
import com.weldeza.mbxq.R;
import com.weldeza.mbxq.mvp.view.dialog.CashResultDialog;
import com.weldeza.mbxq.mvp.view.fragment.RedBagResultFragment;
import com.weldeza.mbxq.mvp.view.fragment.ShakeRedBagFragment;
import com.weldeza.mbxq.mvp.view.fragment.SingInRedBagFragment;
import com.weldeza.mbxq.mvp.view.fragment.WithdrawalSuccessFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class BaseRedBagActivityTest {

    /**
     * Filled by open() and emptied of bus registrations by leaveTheBus.
     */
    private final List<Activity> opened = new ArrayList<>();

    @After
    public void leaveTheBus() {
        // The isRegistered check skips activities that are no longer on the bus.
        for (Activity activity : opened) {
            if (EventBus.getDefault().isRegistered(activity)) {
                EventBus.getDefault().unregister(activity);
            }
        }
    }

    private <T extends BaseRedBagActivity> T open(Class<T> type, Intent intent) {
        // A null intent lets Robolectric supply a default one; setup runs the activity through
        // create, start and resume.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        opened.add(activity);
        // Runs what the activity posted during start-up, so its first fragment is in place before
        // the test reads it.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private Fragment top(BaseRedBagActivity activity) {
        // The fragment now in R.id.container, where the result fragment is expected to land.
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void signInRedBagGoesFromOpenThroughTheAdToItsResultAndOnToWithdrawal() {
        SingInRedBagActivity activity = open(SingInRedBagActivity.class, null);
        SingInRedBagFragment bag = (SingInRedBagFragment) activity.currentFragment;
        assertTrue(bag.isVisible());

        bag.ivOpen.performClick();          // the bag's event -> reward ad -> its task
        ShadowLooper.idleMainLooper();

        // The bag fragment is hidden, not removed, while the result fragment takes the container.
        assertTrue(bag.isHidden());
        Fragment result = top(activity);
        assertTrue(result instanceof RedBagResultFragment);
        // The result's "title" argument carries the sign-in bag's event name.
        assertEquals("singInRed", result.getArguments().getString("title"));

        // back is swallowed on this screen
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(activity.isFinishing());

        result.getView().findViewById(R.id.bt_result_close).performClick();   // the ad show is over
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
        // Finishing comes with a start of WithdrawCashActivity, which Robolectric records as the
        // next started activity.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WithdrawCashActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void signInRedBagMarksItselfPulsesAndRevealsCloseAfterItsCountdown() {
        SingInRedBagActivity activity = open(SingInRedBagActivity.class, null);
        SingInRedBagFragment bag = (SingInRedBagFragment) activity.currentFragment;
        // Opening the sign-in bag stores IS_SING_IN_RED_BAG as true in KvStore.
        assertTrue(KvStore.getInstance().getBoolean("IS_SING_IN_RED_BAG", false));
        // The open button carries a running animation, its pulse.
        assertNotNull(bag.ivOpen.getAnimation());
        assertEquals(View.VISIBLE, bag.tvTimer.getVisibility());
        // The timer shows a single digit from 1 to 3 followed by S, so the countdown lasts at most
        // 3 seconds.
        assertTrue(bag.tvTimer.getText().toString().matches("[1-3]S"));
        assertEquals(View.GONE, bag.ivClose.getVisibility());

        // Three seconds of looper time end the countdown: the timer is gone and the close button
        // shows.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(View.GONE, bag.tvTimer.getVisibility());
        assertEquals(View.VISIBLE, bag.ivClose.getVisibility());
        bag.ivClose.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shakeRedEnvelopeSkipsTheResultForTheCashDialog() {
        // The "type" extra picks the shake bag's branch: "redEnvelope" here and "gold" in the next
        // test.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShakeRedBagActivity.class)
                .putExtra("type", "redEnvelope");
        ShakeRedBagActivity activity = open(ShakeRedBagActivity.class, intent);
        ((ShakeRedBagFragment) activity.currentFragment).ivOpen.performClick();
        ShadowLooper.idleMainLooper();

        // A red envelope brings up no result fragment; a CashResultDialog comes up instead, and
        // its OK button finishes the activity.
        assertFalse(top(activity) instanceof RedBagResultFragment);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CashResultDialog);
        dialog.findViewById(R.id.bt_cash_ok).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shakeGoldShowsTheResult() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShakeRedBagActivity.class)
                .putExtra("type", "gold");
        ShakeRedBagActivity activity = open(ShakeRedBagActivity.class, intent);
        ((ShakeRedBagFragment) activity.currentFragment).ivOpen.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(top(activity) instanceof RedBagResultFragment);
    }

    @Test
    public void aFailedRedBagEventShowsNoAdButTheUnavailableBranch() {
        ShakeRedBagActivity activity = open(ShakeRedBagActivity.class, null);
        // The event is posted straight onto the default bus instead of coming from a tap on the
        // bag.
        EventBus.getDefault().post(new vCo("shakeRed", "shakeRed", true));
        ShadowLooper.idleMainLooper();

        // That branch shows the fragment tagged WithdrawalSuccessFragment.TAG, keeps the bag
        // visible, adds no result and leaves the activity open.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(WithdrawalSuccessFragment.TAG));
        assertTrue(activity.currentFragment.isVisible());
        assertNull(findResult(activity));
        assertFalse(activity.isFinishing());
    }

    /**
     * Searches every fragment in the manager, not only the container, so a result fragment
     * anywhere is caught; returns null when there is none.
     */
    private static Fragment findResult(BaseRedBagActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof RedBagResultFragment) {
                return f;
            }
        }
        return null;
    }
}

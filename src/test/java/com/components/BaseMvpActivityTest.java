/*
 * Robolectric tests of the base MVP activity, using AccountWithdrawalActivity as the sample
 * screen. They check that setup attaches the presenter and binds views before initViews. They
 * check that back first pops a hosted fragment and then finishes. They check that destroying the
 * screen disposes the presenter's disposables and detaches its view. Each test builds its own
 * activity, so no test depends on another.
 */
package com.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.weldeza.mbxq.R;
import com.weldeza.mbxq.mvp.view.activity.AccountWithdrawalActivity;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BaseMvpActivityTest {

    @Test
    public void opensWithPresentersAttachedAndViewsBound() {
        AccountWithdrawalActivity activity = Robolectric.setupActivity(AccountWithdrawalActivity.class);

        // After setup has run create through resume, the presenter field must be in the presenters
        // list and have this activity as its view.
        assertTrue(activity.presenters.contains(activity.presenter));
        assertSame(activity, activity.presenter.getView());
        // rcWithdrawal is bound by ButterKnife, and initViews ran after the binding.
        assertSame(activity.withdrawalAdapter, activity.rcWithdrawal.getAdapter());
        // It has no @Subscribe methods, so it opens without being put on the bus.
        assertFalse(EventBus.getDefault().isRegistered(activity));
    }

    @Test
    public void backPopsTheHostedFragmentThenFinishes() {
        AccountWithdrawalActivity activity = Robolectric.setupActivity(AccountWithdrawalActivity.class);
        activity.findViewById(R.id.tvSetting).performClick(); // bound @OnClick -> switchFragment(null, SettingFragment)
        // Fragment transactions commit asynchronously, so the main looper is drained before the
        // back stack is counted.
        ShadowLooper.idleMainLooper();
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
        assertTrue(activity.currentFragment.isVisible());

        // With one entry on the back stack, the first back press pops it and the activity stays
        // open.
        activity.onBackPressed();
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
        assertFalse(activity.isFinishing());

        // With the stack now empty, the second back press goes on to finish the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void presenterDisposablesAreDisposedWhenTheScreenGoes() {
        ActivityController<AccountWithdrawalActivity> controller = Robolectric.buildActivity(AccountWithdrawalActivity.class).setup();
        AccountWithdrawalActivity activity = controller.get();
        // A subscription to a subject that never emits stays live until disposed, so isDisposed
        // can only become true through the presenter.
        Disposable pending = PublishSubject.create().subscribe();
        activity.presenter.addDisposable(pending);

        // Walks the lifecycle to destroy, where the presenter is expected to dispose what it holds
        // and drop its view.
        controller.pause().stop().destroy();

        assertTrue(pending.isDisposed());
        assertNull(activity.presenter.getView());
    }
}

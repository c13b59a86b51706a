/*
 * Base screen for red bag pages. initViews places the subclass's fragment in the container. A
 * RedBagAdEvent either leads to an ad followed by the result page, or to onAdUnavailable when the
 * event reports failure. Any AdShowEvent hands control to onAdClosed(0). Subclasses supply the
 * fragment, the back-key policy, whether the result is skipped, what happens on skip or failure,
 * and the red bag id passed to the ad and result.
 */
package com.weldeza.mbxq.mvp.view.activity;

import android.support.design.R;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;

import com.components.BaseMvpActivity;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.makeramen.statistics.ActionTask;
import com.makeramen.statistics.AdManager;
import com.makeramen.statistics.AdShowEvent;
import com.makeramen.statistics.GatedLogger;
import com.makeramen.statistics.RedBagAdEvent;
import com.weldeza.mbxq.mvp.view.fragment.RedBagResultFragment;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseRedBagActivity extends BaseMvpActivity {

    /**
     * Holds what createFragment returned; showResultWithAd hides it before the result appears.
     */
    public BaseMvpFragment currentFragment;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRedBagAdEvent(RedBagAdEvent event) {
        GatedLogger.logInfo("DLog", "onEventRedBagAdEvent======" + event.isFailed());
        // A successful event always takes the video path, because hasVideo is passed as true.
        if (!event.isFailed()) {
            showResultWithAd(event.getTitle(), event.getContent(), true);
        } else {
            onAdUnavailable();
        }
    }

    @Override
    public void createPresenters(List<BasePresenter> presenters) {
    }

    @Override
    public int getLayoutId() {
        return 2131492895;
    }

    @Override
    public void initViews() {
        // If createFragment returns null, no transaction runs and the container stays empty.
        currentFragment = createFragment();
        if (currentFragment != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            FragmentTransaction added = transaction.add(R.id.container, currentFragment);
            // VdsAgent is told about the add, with both the transaction and the add's return
            // value, before the commit.
            VdsAgent.onFragmentTransactionAdd(transaction, R.id.container, currentFragment, added);
            added.commit();
        }
    }

    public abstract BaseMvpFragment createFragment();

    public abstract void onAdClosed(int action);

    public abstract boolean canExitOnBack();

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back-key presses are always consumed. If canExitOnBack is false, back does nothing at
        // all. Other keys, and back releases, go to super.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            if (canExitOnBack()) {
                this.finish();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowAdEvent(AdShowEvent event) {
        // The event's contents are ignored; every AdShowEvent ends in onAdClosed(0).
        onAdClosed(0);
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
                .init();
    }

    abstract public boolean isResultSkipped();

    abstract public void onResultSkipped();

    abstract public void onAdUnavailable();


    /**
     * The current fragment is hidden only if it is attached. commitAllowingStateLoss lets the hide
     * run even after the activity state is saved, at the cost of the change being lost on restore.
     */
    public void showResultWithAd(final String title, final String content, boolean hasVideo) {
        if (null != currentFragment && currentFragment.isAdded()) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .hide(currentFragment)
                    .commitAllowingStateLoss();
        }

        if (hasVideo) {
            // With a video, the ActionTask shows the result fragment. Without one, it is shown at
            // once.
            AdManager.getInstance().prepare(getRedBagId(),
                    title,
                    content)
                    .show(this, 2, true, new ActionTask(1) {
                        @Override
                        public void run() {
                            showResultFragment(title, content);
                        }
                    });
        } else {
            showResultFragment(title, content);
        }
    }

    public abstract long getRedBagId();

    /**
     * If isResultSkipped is true, onResultSkipped runs instead of any fragment change. Otherwise
     * the result fragment, built from the red bag id, title and content, is added to the container
     * if detached or shown if already attached.
     */
    public final void showResultFragment(String title, String content) {
        if (!isResultSkipped()) {
            FragmentTransaction transaction = getSupportFragmentManager()
                    .beginTransaction();
            Fragment fragment = RedBagResultFragment.newInstance(getRedBagId(), title, content);
            if (!fragment.isAdded()) {
                VdsAgent.onFragmentTransactionAdd(transaction, R.id.container, fragment,
                        transaction.add(R.id.container, fragment));
            } else {
                VdsAgent.onFragmentShow(transaction, fragment, transaction.show(fragment));
            }
            // State loss is accepted here as well, since this can run from an ad callback after
            // the state has been saved.
            transaction.commitAllowingStateLoss();
        } else {
            onResultSkipped();
        }
    }

    /**
     * A null fragment is ignored. A fragment not yet added is added; one already added is shown.
     */
    public void showFragment(Fragment fragment) {
        if (fragment != null) {
            FragmentTransaction transaction = getSupportFragmentManager()
                    .beginTransaction();
            if (!fragment.isAdded()) {
                VdsAgent.onFragmentTransactionAdd(transaction, R.id.container, fragment,
                        transaction.add(R.id.container, fragment));
            } else {
                transaction.show(fragment);
            }
            // The commit allows state loss, like the result path.
            transaction.commitAllowingStateLoss();
        }
    }
}

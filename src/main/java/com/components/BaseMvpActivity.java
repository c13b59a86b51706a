package com.components;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.makeramen.statistics.EventHub;
import com.makeramen.statistics.IBaseView;
import com.makeramen.statistics.ToastHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * MVP Activity基类: inflates getLayoutId, binds ButterKnife, creates and attaches the presenters,
 * runs the status-bar hook and initViews, registers on the event bus, and hosts fragments on a
 * back stack.
 */
public abstract class BaseMvpActivity extends FragmentActivity implements IBaseView {

    /** The fragment last put on top by startFragment; the back stack pop updates it. */
    public BaseMvpFragment currentFragment;

    public List<BasePresenter> presenters = new ArrayList<>();

    public Unbinder unbinder;

    public abstract int getLayoutId();

    /** Subclasses add their presenters here (or in initPresenters); both run before initViews. */
    public void createPresenters(List<BasePresenter> presenters) {
    }

    public void initPresenters(List<BasePresenter> presenters) {
    }

    /** Status-bar hooks, both names. */
    public void initImmersionBar() {
    }

    public void initStatusBar() {
    }

    public void initViews() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        createPresenters(presenters);
        initPresenters(presenters);
        for (BasePresenter presenter : presenters) {
            presenter.attachView(this);
        }
        initImmersionBar();
        initStatusBar();
        initViews();
        EventHub.registerSubscriber(this);
    }

    @Override
    protected void onDestroy() {
        for (BasePresenter presenter : presenters) {
            presenter.disposeAll();
            presenter.detachView();
        }
        presenters.clear();
        EventHub.unregisterSubscriber(this);
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    /** Back goes to the hosted fragment first: it pops the back stack, or finishes when empty. */
    @Override
    public void onBackPressed() {
        if (currentFragment != null && currentFragment.isAdded()) {
            currentFragment.handleBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Puts {@code to} on top of {@code from} (hidden when it is shown) on the back stack.
     * {@code from} may be null or a fragment that was never added.
     */
    public void startFragment(BaseMvpFragment from, BaseMvpFragment to) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (from != null && from.isAdded()) {
            transaction.hide(from);
        }
        if (to.isAdded()) {
            transaction.show(to);
        } else {
            transaction.add(android.R.id.content, to);
        }
        transaction.addToBackStack(null).commitAllowingStateLoss();
        currentFragment = to;
    }

    public void switchFragment(BaseMvpFragment from, BaseMvpFragment to) {
        startFragment(from, to);
    }

    public void openFragment(BaseMvpFragment from, BaseMvpFragment to) {
        startFragment(from, to);
    }

    @Override
    public void showToast(String message) {
        ToastHelper.show(message);
    }
}

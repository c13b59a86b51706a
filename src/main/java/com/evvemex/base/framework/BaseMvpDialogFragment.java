/*
 * Adds a presenter lifecycle to BaseDialogFragment. Subclasses fill the list in addPresenters, and
 * each presenter is attached to this view before the layout hooks run. When the view is destroyed,
 * each presenter is disposed, detached and removed before the binding is released.
 */
package com.evvemex.base.framework;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.makeramen.statistics.ToastHelper;
import com.makeramen.statistics.IBaseView;

import java.util.ArrayList;
import java.util.List;

/**
 * MVP DialogFragment基类
 */
public abstract class BaseMvpDialogFragment extends BaseDialogFragment implements IBaseView {

    public List<BasePresenter> presenters;

    public abstract void addPresenters(List<BasePresenter> presenters);

    @Override
    public void showToast(String message) {
        ToastHelper.show(message);
    }

    public final void initPresenters() {
        if (presenters == null) {
            presenters = new ArrayList<>();
        }
        // The same list instance is reused when the view is recreated; destroyPresenters empties
        // it, so each onCreateView starts from an empty list.
        addPresenters(presenters);
        if (presenters != null) {
            for (BasePresenter presenter : presenters) {
                presenter.attachView(this);
            }
        }
    }

    public final void destroyPresenters() {
        if (presenters != null) {
            while (!presenters.isEmpty()) {
                BasePresenter presenter = presenters.get(0);
                presenter.disposeAll();
                presenter.detachView();
                presenters.remove(0);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        // Runs before super so that presenters are already attached when initViews and initData
        // run.
        initPresenters();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        destroyPresenters();
        super.onDestroyView();
    }
}

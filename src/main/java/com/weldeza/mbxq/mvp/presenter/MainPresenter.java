/*
 * Presenter that binds BasePresenter to MainView and MainContract and declares no members of its
 * own.
 */
package com.weldeza.mbxq.mvp.presenter;

import android.content.Context;

import com.evvemex.base.framework.BasePresenter;
import com.makeramen.statistics.MainContract;
import com.makeramen.statistics.MainView;

public class MainPresenter extends BasePresenter<MainView> implements MainContract {
    public MainPresenter(Context context) {
        super(context);
    }
}

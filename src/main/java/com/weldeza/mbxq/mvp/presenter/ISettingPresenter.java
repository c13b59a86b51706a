/*
 * Presenter that binds BasePresenter to SettingView and SettingContract and declares no members of
 * its own.
 */
package com.weldeza.mbxq.mvp.presenter;

import android.content.Context;

import com.evvemex.base.framework.BasePresenter;
import com.makeramen.statistics.SettingContract;
import com.makeramen.statistics.SettingView;

public class ISettingPresenter extends BasePresenter<SettingView> implements SettingContract {
    public ISettingPresenter(Context context) {
        super(context);
    }
}

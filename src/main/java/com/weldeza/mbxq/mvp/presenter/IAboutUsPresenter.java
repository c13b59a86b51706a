package com.weldeza.mbxq.mvp.presenter;

import android.content.Context;

import com.evvemex.base.framework.BasePresenter;
import com.makeramen.statistics.IAboutUsView;

/**
 * Presenter of AboutUsFragment; the page reads its version itself, so there is nothing to load.
 */
public class IAboutUsPresenter extends BasePresenter<IAboutUsView> {
    public IAboutUsPresenter(Context context) {
        super(context);
    }
}

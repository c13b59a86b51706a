/*
 * Presenter bound to a base view. Its constructor creates a WalkHistoryModel and discards it, and
 * it declares no other members.
 */
package com.weldeza.mbxq.mvp.presenter;

import android.content.Context;

import com.evvemex.base.framework.BasePresenter;
import com.makeramen.statistics.IBaseView;
import com.makeramen.statistics.WalkHistoryContract;
import com.makeramen.statistics.WalkHistoryModel;

public class IWalkHistoryPresenter extends BasePresenter<IBaseView> implements WalkHistoryContract {
    public IWalkHistoryPresenter(Context context) {
        super(context);
        new WalkHistoryModel();
    }
}

/*
 * Presenter bound to a base view. Its constructor only calls StrategyModel.getInstance() and does
 * not keep the result, and it declares no other members.
 */
package com.weldeza.mbxq.mvp.presenter;

import android.content.Context;

import com.evvemex.base.framework.BasePresenter;
import com.makeramen.statistics.IBaseView;
import com.makeramen.statistics.StrategyContract;
import com.makeramen.statistics.StrategyModel;

public class IStrategyPresenter extends BasePresenter<IBaseView> implements StrategyContract {
    public IStrategyPresenter(Context context) {
        super(context);
        StrategyModel.getInstance();
    }
}

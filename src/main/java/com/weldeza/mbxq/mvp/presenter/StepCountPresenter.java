/*
 * Reads today's row from the shared StepCountModel and hands it to the view, or hands null when
 * today has no row yet.
 */
package com.weldeza.mbxq.mvp.presenter;

import android.content.Context;

import com.evvemex.base.framework.BasePresenter;
import com.makeramen.statistics.StepCountView;
import com.weldeza.mbxq.mvp.model.StepCountModel;

/**
 * Loads today's stored step record (null when there is none yet) for SportFragment.
 */
public class StepCountPresenter extends BasePresenter<StepCountView> {
    public StepCountPresenter(Context context) {
        super(context);
    }

    public void loadStepCount() {
        // Any error while opening or querying the database is printed and swallowed, so the view
        // then gets no call at all.
        try {
            StepCountModel model = StepCountModel.getInstance(getContext());
            if (getView() != null) {
                getView().showStepCount(model.queryByDate(model.getTodayDate()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

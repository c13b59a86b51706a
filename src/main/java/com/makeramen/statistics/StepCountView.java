package com.makeramen.statistics;

import com.weldeza.mbxq.bean.db.StepCountBean;

/**
 * View of StepCountPresenter: shows today's record.
 */
public interface StepCountView extends IBaseView {

    void showStepCount(StepCountBean data);
}

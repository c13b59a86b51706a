package com.makeramen.statistics;

import java.util.List;

/**
 * View of HealthyDietPresenter: receives the diet checklist as two groups (meals, then snacks).
 */
public interface DiffListener extends IBaseView {
    void onListChanged(List<DietItem> firstList, List<DietItem> secondList);

    void onFinished();
}

/*
 * Lists stored step-count days as plain text rows in a ListView; initViews sets up an empty
 * adapter, and onLazyLoad, first run from initData, refills it from StepCountModel.
 */
package com.weldeza.mbxq.mvp.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.weldeza.mbxq.R;
import com.weldeza.mbxq.bean.db.StepCountBean;
import com.weldeza.mbxq.mvp.model.StepCountModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Health diary: one line per stored day (steps, calories, weight, BMI), newest first, reloaded whenever shown.
 * Tab 3 of LittleTigerCountingStepsActivity and the content of StepHistoryActivity.
 */
public class DiaryFragment extends BaseMvpFragment {
    public ListView listView;
    public ArrayAdapter<String> adapter;

    public static DiaryFragment newInstance() {
        Bundle args = new Bundle();
        DiaryFragment fragment = new DiaryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_diary;
    }

    @Override
    public void addPresenters(List<BasePresenter> presenters) {
    }

    @Override
    public void initViews(View view) {
        listView = view.findViewById(R.id.lv_diary);
        // With no rows the list hides and tv_empty shows in its place.
        listView.setEmptyView(view.findViewById(R.id.tv_empty));
        // Backed by a fresh mutable list so clear and add can change it later.
        adapter = new ArrayAdapter<>(view.getContext(), android.R.layout.simple_list_item_1, new ArrayList<>());
        listView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        onLazyLoad();
    }

    @Override
    public void onLazyLoad() {
        // Clearing first keeps a reload from appending the same days twice.
        adapter.clear();
        for (StepCountBean day : StepCountModel.getInstance(getContext()).queryAll()) {
            // A row reads like "<date>  8000步  320千卡  65.0kg  BMI 22.0"; weight and BMI are
            // rounded to one decimal with the device locale's decimal mark, and rows keep
            // queryAll's order.
            adapter.add(String.format(Locale.getDefault(), "%s  %d步  %d千卡  %.1fkg  BMI %.1f", day.getDate(),
                    day.getCount(), day.getTotalCalories(), day.getWeight(), day.getBmi()));
        }
    }

    @Override
    public void initListeners(View view) {
    }
}

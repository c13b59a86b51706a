package com.example.libmarketui.presenter;

import android.content.Context;

import com.evvemex.base.framework.BasePresenter;
import com.makeramen.statistics.DietItem;
import com.makeramen.statistics.DiffListener;
import com.makeramen.statistics.HealthStore;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Today's diet checklist: three meals and three healthy snacks, each ticked state kept in HealthStore.
 */
public class HealthyDietPresenter extends BasePresenter<DiffListener> {
    private static final String[] MEALS = {"早餐", "午餐", "晚餐"};
    private static final String[] SNACKS = {"水果", "蔬菜", "坚果"};

    public HealthyDietPresenter(Context context) {
        super(context);
    }

    public void loadDietData() {
        Set<String> checked = HealthStore.getCheckedDiet();
        if (getView() != null) {
            getView().onListChanged(build(MEALS, checked), build(SNACKS, checked));
            getView().onFinished();
        }
    }

    /** Saves the item's ticked state and sends the lists again; the flag (a one-item list) changes nothing here. */
    public void updateDietItem(DietItem item, boolean lastItem) {
        Set<String> checked = new HashSet<>(HealthStore.getCheckedDiet());
        if (item.isChecked()) {
            checked.add(item.getName());
        } else {
            checked.remove(item.getName());
        }
        HealthStore.saveCheckedDiet(checked);
        loadDietData();
    }

    private static List<DietItem> build(String[] names, Set<String> checked) {
        List<DietItem> items = new ArrayList<>();
        for (String name : names) {
            items.add(new DietItem(name, checked.contains(name)));
        }
        return items;
    }
}

/*
 * Adds four equal-width TextView tabs in code. A tap goes through setCurrentTab, which turns the
 * chosen tab selected and orange and the rest grey, and then calls the listener on every call,
 * repeats of the current tab included.
 */
package com.weldeza.mbxq.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Bottom bar of the health screen with four tabs (sport, BMI, diet, diary). Selecting a tab, by tap or by
 * setCurrentTab, highlights it and tells the listener its index.
 */
public class ViewBottomNavigationPure extends LinearLayout {
    private static final String[] TABS = {"运动", "BMI", "饮食", "日记"};
    private OnTabChangeListener listener;

    public interface OnTabChangeListener {
        void onTabChange(int index);
    }

    public ViewBottomNavigationPure(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < TABS.length; i++) {
            TextView tab = new TextView(context);
            tab.setText(TABS[i]);
            // Until the first setCurrentTab, the tabs keep the default text colour and none is
            // selected.
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, 24, 0, 24);
            final int index = i;
            tab.setOnClickListener(v -> setCurrentTab(index));
            // Zero width with weight 1 splits the bar into equal quarters.
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void setTabChangeListener(OnTabChangeListener listener) {
        this.listener = listener;
    }

    public void setCurrentTab(int index) {
        // Walks the children instead of a stored array, so the bar must hold only the tab
        // TextViews; any other child would fail the cast.
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setSelected(i == index);
            tab.setTextColor(i == index ? Color.parseColor("#FF7A2E") : Color.parseColor("#666666"));
        }
        if (listener != null) {
            listener.onTabChange(index);
        }
    }
}

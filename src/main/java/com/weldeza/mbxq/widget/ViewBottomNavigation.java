/*
 * Builds four equal-width tab cells in code, each a FrameLayout holding a TextView, with a small
 * red dot view in cell 1. Taps go through setCurrentTab, which recolours every tab, marks only the
 * chosen one selected and then calls the listener, unless a call to it is already in progress. The
 * dot starts hidden and changes only through setDzzRedDotVisible.
 */
package com.weldeza.mbxq.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Bottom bar of the main screen with four tabs (walk, 多赚赚, answer, settings). Selecting a tab, by tap
 * or by setCurrentTab, highlights it and tells the listener its position. Tab 1 carries a red dot.
 */
public class ViewBottomNavigation extends LinearLayout {
    private static final String[] TABS = {"走路", "多赚赚", "答题", "设置"};
    private final TextView[] tabs = new TextView[TABS.length];
    private final View dzzRedDot;
    private TabChangeListener listener;
    /**
     * True while the listener runs, so a setCurrentTab made from inside the listener does not call
     * it again.
     */
    private boolean dispatching;

    public interface TabChangeListener {
        void onTabSelected(int position);
    }

    public ViewBottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setBackgroundColor(Color.WHITE);
        // The dot is 8 dp converted to pixels, for example 24 px at density 3.
        int dot = (int) (8 * getResources().getDisplayMetrics().density);
        dzzRedDot = new View(context);
        dzzRedDot.setBackgroundColor(Color.RED);
        dzzRedDot.setVisibility(GONE);
        for (int i = 0; i < TABS.length; i++) {
            FrameLayout cell = new FrameLayout(context);
            TextView tab = new TextView(context);
            tab.setText(TABS[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, 24, 0, 24);
            tab.setTextColor(Color.parseColor("#666666"));
            final int position = i;
            // The click listener sits on the cell rather than the text, so taps on the dot's
            // corner also select the tab.
            cell.setOnClickListener(v -> setCurrentTab(position));
            cell.addView(tab, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            if (i == 1) {
                // END gravity puts the dot in the top corner on the end side, which flips under
                // right-to-left layouts.
                cell.addView(dzzRedDot, new FrameLayout.LayoutParams(dot, dot, Gravity.TOP | Gravity.END));
            }
            tabs[i] = tab;
            // Zero width with weight 1 gives each cell a quarter of the bar.
            addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void setTabChangeListener(TabChangeListener listener) {
        this.listener = listener;
    }

    /**
     * A position outside 0 to 3, such as -1, clears every highlight and is still passed to the
     * listener.
     */
    public void setCurrentTab(int position) {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == position);
            tabs[i].setTextColor(i == position ? Color.parseColor("#FF7A2E") : Color.parseColor("#666666"));
        }
        // A listener that selects its tab again (MainActivity.showIdiomTab) gets no second call.
        if (listener != null && !dispatching) {
            dispatching = true;
            try {
                listener.onTabSelected(position);
            } finally {
                // The finally clause clears the flag even if the listener throws, so later taps
                // still reach it.
                dispatching = false;
            }
        }
    }

    public void setDzzRedDotVisible(boolean visible) {
        dzzRedDot.setVisibility(visible ? VISIBLE : GONE);
    }
}

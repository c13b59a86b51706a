package com.weldeza.mbxq.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * One band of the BMI scale (thin / normal / fat). The band the BMI falls in is shown selected: bold text on
 * the band's colour (android:background of the layout); the others are greyed.
 */
public class BmiTextView extends TextView {

    public BmiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMySelect(false);
    }

    public void setMySelect(boolean select) {
        setSelected(select);
        setTypeface(null, select ? Typeface.BOLD : Typeface.NORMAL);
        setTextColor(select ? Color.WHITE : Color.parseColor("#999999"));
        setAlpha(select ? 1f : 0.4f);
    }
}

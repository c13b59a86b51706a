package com.weldeza.mbxq.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Wheel picker for the step target. The list given to setData is rotated in place so that the selected entry is
 * always its middle one (index size/2): the caller's list always has the shown choice at size/2. Dragging turns the
 * wheel one entry per row height; on release the choice is reported to the listener.
 */
public class PickerScrollView extends View {
    private List<Pickers> data;
    private OnSelectListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastY;
    private float offset;

    public interface OnSelectListener {
        void onSelect(Pickers pickers);
    }

    public PickerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public void setData(List<Pickers> data) {
        this.data = data;
        invalidate();
    }

    /** Selects the entry whose step number reads as the given text; unknown text leaves the choice as it is. */
    public void setSelected(String stepText) {
        if (data == null) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            if (String.valueOf(data.get(i).getShowConetnt()).equals(stepText)) {
                Collections.rotate(data, data.size() / 2 - i);
                invalidate();
                return;
            }
        }
    }

    private float rowHeight() {
        return getHeight() > 0 ? getHeight() / 5f : 60f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null || data.isEmpty()) {
            return;
        }
        int middle = data.size() / 2;
        float row = rowHeight();
        for (int i = 0; i < data.size(); i++) {
            float y = getHeight() / 2f + (i - middle) * row + offset;
            boolean selected = i == middle;
            paint.setTextSize(selected ? row * 0.6f : row * 0.45f);
            paint.setColor(selected ? Color.parseColor("#333333") : Color.parseColor("#AAAAAA"));
            canvas.drawText(String.valueOf(data.get(i).getShowConetnt()), getWidth() / 2f, y + paint.getTextSize() / 3, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data == null || data.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                float row = rowHeight();
                while (offset > row / 2) {
                    Collections.rotate(data, 1);
                    offset -= row;
                }
                while (offset < -row / 2) {
                    Collections.rotate(data, -1);
                    offset += row;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                offset = 0;
                invalidate();
                if (listener != null) {
                    listener.onSelect(data.get(data.size() / 2));
                }
                break;
        }
        return true;
    }
}

/*
 * Feeds a text view's touches and size into a RippleEffect and draws the effect on top of the
 * text. The effect's bounds follow the view's size. A down press starts a ripple, and an up or
 * cancel releases it.
 */
package com.money.common.ui.widget.ripple;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A TextView that draws a touch ripple over its content; setMask gives the ripple its shape.
 */
public class RippleTextView extends AppCompatTextView {
    /**
     * Black at alpha 0x33, about 20 percent opacity.
     */
    private static final int RIPPLE_COLOR = 0x33000000;
    private final RippleEffect rippleEffect;

    public RippleTextView(Context context) {
        this(context, null);
    }

    public RippleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public RippleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        rippleEffect = new RippleEffect(getResources().getDisplayMetrics().density, RIPPLE_COLOR);
        // The callback lets invalidateSelf in the effect reach this view, and verifyDrawable below
        // accepts the effect, so the invalidation redraws the view.
        rippleEffect.setCallback(this);
    }

    /** Limits the ripple to the shape of the given drawable resource. */
    public void setMask(int drawableRes) {
        rippleEffect.setMask(ContextCompat.getDrawable(getContext(), drawableRes));
    }

    public RippleEffect getRippleEffect() {
        return rippleEffect;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The bounds start at the origin because the effect draws in this view's own coordinates,
        // the same ones press receives from the touch event.
        rippleEffect.setBounds(0, 0, w, h);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                rippleEffect.press(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                rippleEffect.release();
                break;
            default:
                break;
        }
        // Touches are not consumed here; whether the rest of the gesture, and so the release,
        // reaches this view depends on the result from super.
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawn after super.onDraw so that the ripple lies over the text.
        rippleEffect.draw(canvas);
    }

    @Override
    protected boolean verifyDrawable(@NonNull Drawable who) {
        return who == rippleEffect || super.verifyDrawable(who);
    }
}

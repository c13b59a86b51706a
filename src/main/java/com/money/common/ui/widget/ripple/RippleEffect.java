/*
 * Draws press ripples and a shared background circle as a Drawable that its host view invalidates.
 * press adds a RippleAnimation and starts the background, release starts the exit of every ripple
 * and of the background, and removeRipple drops one ripple. onBoundsChange writes the new bounds
 * into rippleBounds and asks each animation to recompute its radius. draw renders everything into
 * an offscreen layer and, when a mask is set, composites the mask over it with DST_IN.
 */
package com.money.common.ui.widget.ripple;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.makeramen.statistics.RippleAnimation;
import com.makeramen.statistics.RippleCircle;

import java.util.ArrayList;
import java.util.List;

/**
 * A touch ripple drawn over a view: a press starts a ripple that grows from the touch point and a
 * background circle that fades in; a release lets the ripple finish and fade out. An optional mask
 * limits the ripple to the mask's shape.
 */
public class RippleEffect extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint maskPaint = new Paint();
    private final Rect rippleBounds = new Rect();
    private final List<RippleAnimation> ripples = new ArrayList<>();
    private final RippleCircle background = new RippleCircle(this, rippleBounds);
    private final float density;
    private Drawable mask;

    public RippleEffect(float density, int color) {
        this.density = density;
        paint.setColor(color);
        // DST_IN keeps ripple pixels only where the mask has alpha, scaled by that alpha, so the
        // ripple takes the mask's shape.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    public void setMask(Drawable mask) {
        this.mask = mask;
        invalidateSelf();
    }

    public List<RippleAnimation> getRipples() {
        return ripples;
    }

    /** Starts a ripple at (x, y), in the drawable's coordinates. */
    public void press(float x, float y) {
        RippleAnimation ripple = new RippleAnimation(this, rippleBounds, x, y);
        ripple.start(-1, density);
        ripple.startAnimation();
        ripples.add(ripple);
        background.startSpread(-1, density);
        background.startFadeIn(true);
        invalidateSelf();
    }

    /** Lets every ripple grow to its end and fade out. */
    public void release() {
        // Looping over a copy keeps the loop valid if an exit call removes a ripple through
        // removeRipple.
        for (RippleAnimation ripple : new ArrayList<>(ripples)) {
            ripple.startExit();
        }
        background.startExitAnimation();
        invalidateSelf();
    }

    public void removeRipple(RippleAnimation ripple) {
        ripples.remove(ripple);
        invalidateSelf();
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        rippleBounds.set(bounds);
        for (RippleAnimation ripple : ripples) {
            ripple.computeMaxRadius();
        }
        background.calculateRadius();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // The offscreen layer confines the DST_IN mask to the ripple pixels, so the host's content
        // drawn beneath stays untouched.
        int saved = canvas.saveLayer(bounds.left, bounds.top, bounds.right, bounds.bottom, null);
        // Ripples and background draw about the centre of the bounds; bounds 0,0,200,100 put the
        // origin at (100,50).
        canvas.translate(bounds.exactCenterX(), bounds.exactCenterY());
        background.draw(canvas, paint);
        for (RippleAnimation ripple : ripples) {
            ripple.draw(canvas, paint);
        }
        canvas.translate(-bounds.exactCenterX(), -bounds.exactCenterY());
        if (mask != null) {
            // Restoring to saved merges this mask layer into the ripple layer, then merges that
            // layer onto the canvas.
            canvas.saveLayer(bounds.left, bounds.top, bounds.right, bounds.bottom, maskPaint);
            mask.setBounds(bounds);
            mask.draw(canvas);
        }
        canvas.restoreToCount(saved);
    }

    @Override
    public void setAlpha(int alpha) {
        // Only the ripple and background paint take the alpha; the mask is drawn with its own.
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}

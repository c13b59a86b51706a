/*
 * Models one circle of a ripple drawn by a RippleEffect: a centre, a radius and an opacity from 0
 * to 1 that ObjectAnimators drive through the outerOpacity setter, which invalidates the effect
 * each frame. startSpread sizes the circle, startFadeIn raises opacity to full, and
 * startExitAnimation fades it out; both animations cancel the held animator before storing their
 * own. draw scales the paint alpha by opacity and records the paint colour that the exit animation
 * uses for its peak alpha.
 */
package com.makeramen.statistics;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.money.common.ui.widget.ripple.RippleEffect;

public class RippleCircle {
    public static final Interpolator LINEAR_INTERPOLATOR = new LinearInterpolator();
    /**
     * Current opacity animator; the ramp's end listener swaps in its fade-out animator, so cancel
     * reaches that one too.
     */
    public ObjectAnimator animator;
    /**
     * Paint colour seen at the last draw; 0 until then, which gives the exit ramp a zero peak.
     */
    public int color;
    public boolean exiting;
    public final Rect bounds;
    public float centerX;
    public float centerY;
    public float radius;
    /**
     * Display density from startSpread, scaling the radius thresholds in startExitAnimation.
     */
    public float density;
    public float opacity = 0.0F;
    /**
     * Set when startSpread gets a fixed radius, so calculateRadius leaves the radius alone.
     */
    public boolean hasFixedRadius;
    public final AnimatorListenerAdapter exitListener = new AnimatorListenerAdapter() {
        public void onAnimationEnd(Animator animation) {
            RippleCircle.this.exiting = false;
        }
    };

    public final RippleEffect effect;

    public RippleCircle(RippleEffect effect, Rect bounds) {
        this.effect = effect;
        this.bounds = bounds;
    }

    // Property of the "outerOpacity" animators.
    public void setOuterOpacity(float value) {
        opacity = value;
        effect.invalidateSelf();
    }

    public float getOuterOpacity() {
        return opacity;
    }

    /**
     * totalDuration and rampDuration are in ms. opacity is 0–255. With a ramp, it fades to
     * opacity/255 and then to 0 in the remaining time. Without one, it fades straight to 0 over
     * totalDuration.
     */
    public final void animateOpacity(int totalDuration, int rampDuration, int opacity) {
        ObjectAnimator opacityAnimator;
        if (rampDuration > 0) {
            opacityAnimator = ObjectAnimator.ofFloat(this, "outerOpacity", opacity / 255.0F);
            opacityAnimator.setDuration(rampDuration);
            opacityAnimator.setInterpolator(LINEAR_INTERPOLATOR);
            // Time left for the fade-out, e.g. 333 total and 100 ramp leave 233 ms.
            final int holdDuration = totalDuration - rampDuration;
            if (holdDuration > 0) {
                // Once the target opacity is reached, fade out over the remaining time
                opacityAnimator.addListener(new AnimatorListenerAdapter() {
                    public void onAnimationCancel(Animator animation) {
                        // Removing itself here keeps the end callback that follows a cancel from
                        // starting the fade-out.
                        animation.removeListener(this);
                    }

                    public void onAnimationEnd(Animator animation) {
                        ObjectAnimator exitAnimator = ObjectAnimator.ofFloat(RippleCircle.this, "outerOpacity", 0.0F);
                        exitAnimator.setDuration(holdDuration);
                        exitAnimator.setInterpolator(LINEAR_INTERPOLATOR);
                        exitAnimator.addListener(RippleCircle.this.exitListener);
                        animator = exitAnimator;
                        exitAnimator.start();
                    }
                });
            } else {
                // No time remains after the ramp, so the ramp itself ends the sequence.
                opacityAnimator.addListener(this.exitListener);
            }
        } else {
            // Without a ramp the fade runs from the current opacity to 0 with the animator's
            // default interpolator.
            opacityAnimator = ObjectAnimator.ofFloat(this, "outerOpacity", 0.0F);
            opacityAnimator.setDuration(totalDuration);
            opacityAnimator.addListener(this.exitListener);
        }
        this.animator = opacityAnimator;
        opacityAnimator.start();
    }

    public final boolean drawIfVisible(Canvas canvas, Paint paint) {
        int paintAlpha = paint.getAlpha();
        // Rounds to nearest, e.g. paint alpha 200 at opacity 0.5 gives 100.
        int alpha = (int) (paintAlpha * this.opacity + 0.5F);
        float radius = this.radius;
        boolean drawn;
        if ((alpha > 0) && (radius > 0.0F)) {
            paint.setAlpha(alpha);
            canvas.drawCircle(this.centerX, this.centerY, radius, paint);
            // Restores the caller's paint alpha so the shared Paint is unchanged after drawing.
            paint.setAlpha(paintAlpha);
            drawn = true;
        } else {
            drawn = false;
        }
        return drawn;
    }

    public void startSpread(int fixedRadius, float density) {
        // -1 means no fixed size: the radius becomes half the bounds diagonal, e.g. 100x60 gives
        // about 58.3.
        if (fixedRadius != -1) {
            this.hasFixedRadius = true;
            this.radius = fixedRadius;
        } else {
            float halfWidth = this.bounds.width() / 2.0F;
            float halfHeight = this.bounds.height() / 2.0F;
            this.radius = ((float) Math.sqrt(halfWidth * halfWidth + halfHeight * halfHeight));
        }
        this.centerX = 0.0F;
        this.centerY = 0.0F;
        this.density = density;
    }

    public void startExitAnimation() {
        cancel();
        // Worked case with density 1, radius 140, opacity 0.4 and colour alpha 255: exitScale is
        // 0.5, growthRate 3, duration 0.6*1000/6 rounds to 100 ms, and the peak is 255*(0.4+0.15),
        // which rounds to 140, so the ramp reaches about 0.55 in 100 ms and fades to 0 over the
        // remaining 233 ms.
        float exitScale = MathUtils.clamp((this.radius - this.density * 40.0F) / (this.density * 200.0F), 0.0F, 1.0F);
        float growthRate = MathUtils.lerp(1.5F, 4.5F, exitScale);
        float remainingOpacity = 1.0F - this.opacity;
        int duration = Math.max(0, (int) (remainingOpacity * 1000.0F / (growthRate + 3.0F) + 0.5F));
        int finalAlpha = Color.alpha(this.color);
        int opacity = (int) (finalAlpha * (this.opacity + duration * growthRate * exitScale / 1000.0F) + 0.5F);
        animateOpacity(333, duration, opacity);
    }

    public void startFadeIn(boolean fast) {
        cancel();

        ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat(this, "outerOpacity", 0.0F, 1.0F);
        // Always starts from 0 whatever the current opacity, over 100 ms when fast and 667 ms
        // otherwise.
        long duration = fast ? 100 : 667;
        fadeAnimator.setDuration(duration);
        fadeAnimator.setInterpolator(LINEAR_INTERPOLATOR);
        this.animator = fadeAnimator;
        fadeAnimator.start();
    }

    public final void cancelAnimator() {
        if (this.animator != null) {
            this.animator.cancel();
            this.animator = null;
        }
    }

    public boolean canDraw() {
        // Unlike isVisible, this also requires a positive radius.
        return ((this.opacity > 0.0F) && (this.radius > 0.0F));
    }

    public void cancel() {
        cancelAnimator();
    }

    public boolean draw(Canvas canvas, Paint paint) {
        this.color = paint.getColor();
        return drawIfVisible(canvas, paint);
    }

    public void getDirtyBounds(Rect out) {
        int centerX = (int) this.centerX;
        int centerY = (int) this.centerY;
        // One pixel is added to the truncated radius to cover its fractional part, e.g. radius
        // 58.3 at the origin gives (-59,-59,59,59).
        int radius = (int) this.radius + 1;
        out.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
    }

    public boolean isVisible() {
        return this.opacity > 0.0F;
    }

    public void calculateRadius() {
        if (!this.hasFixedRadius) {
            float halfWidth = this.bounds.width() / 2.0F;
            float halfHeight = this.bounds.height() / 2.0F;
            this.radius = ((float) Math.sqrt(halfWidth * halfWidth + halfHeight * halfHeight));
        }
    }
}

/*
 * Animates one ripple circle inside the bounds of a RippleEffect. start sets the maximum radius
 * and clamps the touch target. startAnimation grows the radius and moves the centre through
 * ObjectAnimators that drive the property setters below by name. startExit finishes growth and
 * fades opacity, with durations derived from the remaining radius and the alpha scale. When the
 * opacity animator ends, the ripple removes itself from the effect. draw turns the current tween
 * fractions into a circle.
 */
package com.makeramen.statistics;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.money.common.ui.widget.ripple.RippleEffect;

public class RippleAnimation {
    public static final Interpolator LINEAR_INTERPOLATOR  = new LinearInterpolator();
    /**
     * Eases out sharply: 0 at x=0 and about 0.9998 at x=1, since 400^-1.4 is about 0.0002.
     */
    public static final Interpolator RIPPLE_INTERPOLATOR = new RippleInterpolator();

    public final RippleEffect effect;
    public final Rect bounds;

    public ObjectAnimator radiusAnimator;
    public ObjectAnimator opacityAnimator;
    public ObjectAnimator xAnimator;
    public ObjectAnimator yAnimator;
    /**
     * Scales every duration under a square root; a larger gravity means a slower ripple.
     */
    public float gravity;
    /**
     * Animated fraction for the radius: 0 draws nothing, and 1 reaches maxRadius.
     */
    public float tweenRadius = 0;
    /**
     * True when start got an explicit radius; computeMaxRadius then leaves maxRadius alone.
     */
    public boolean radiusFixed;
    public float maxRadius;
    /**
     * The target clamped to the circle of maxRadius around the bounds centre, in bounds
     * coordinates.
     */
    public float currentX;
    public float currentY;
    public float targetX;
    public float targetY;
    public float tweenX = 0;
    public float tweenY = 0;
    /**
     * End point of the centre's drift, measured from the bounds centre; start sets it to 0, so the
     * ripple drifts toward the centre.
     */
    public float originX;
    public float originY;
    /**
     * Multiplies the paint alpha in draw; the "Opacity" animator drives it toward 0 on exit.
     */
    public float alphaScale = 1f;
    /**
     * Set only while end() runs. ObjectAnimator.cancel also calls onAnimationEnd, so this flag
     * keeps a cancel from removing the ripple.
     */
    public boolean cancelled;

    public final Animator.AnimatorListener mAnimatorListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationEnd(Animator animation) {
            removeSelf();
        }

        @Override
        public void onAnimationCancel(Animator animation) {
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }

        @Override
        public void onAnimationStart(Animator animation) {
        }
    };

    public RippleAnimation(RippleEffect effect, Rect bounds, final float x, final float y) {
        this.effect = effect;
        this.bounds = bounds;
        this.targetX = x;
        this.targetY = y;
    }

    public boolean drawRipple(Canvas canvas, Paint paint) {
        return draw(canvas, paint);
    }

    public void getRippleBounds(Rect rippleBounds) {
        final int x = (int) originX;
        final int y = (int) originY;
        // The +1 covers the int truncation. For example, origin (0,0) and maxRadius 10.6 give rad
        // 11 and the rectangle (-11,-11,11,11).
        final int rad = (int) maxRadius + 1;
        rippleBounds.set(x - rad, y - rad, x + rad, y + rad);
    }

    /**
     * -1 means the radius comes from the bounds: half the diagonal. For example, 200x100 bounds
     * give sqrt(100²+50²) ≈ 111.8.
     */
    public void start(int maxRadiusEx, float gravity) {
        if (maxRadiusEx != -1) {
            radiusFixed = true;
            maxRadius = (float) maxRadiusEx;
        } else {
            float halfWidth = bounds.width() / 2.0f;
            float halfHeight = bounds.height() / 2.0f;
            maxRadius = (float) Math.sqrt(halfWidth * halfWidth + halfHeight * halfHeight);
        }
        originX = 0F;
        originY = 0F;
        this.gravity = gravity;
        clampTarget();
    }

    public void end() {
        // Cancels every running animator without triggering removal.
        cancelled = true;
        cancelAnimators();
        onCancelled(false);
        cancelled = false;
    }

    public void onRelease() {

    }

    public final void onCancelled(final boolean completed) {

    }

    public void setTarget(float x, float y) {
        this.targetX = x;
        targetY = y;
        clampTarget();
    }

    public static final class RippleInterpolator implements Interpolator {
        @Override
        public float getInterpolation(float x) {
            return 1.0f - (float) Math.pow(400.0, (-x) * 1.4);
        }
    }

    /**
     * Alpha is the paint alpha times alphaScale, rounded; for example, 255 at scale 0.5 gives 128.
     * The radius is MathUtils.lerp of 0 to maxRadius by tweenRadius. Nothing is drawn while either
     * is 0, and the paint's alpha is restored afterwards.
     */
    public final boolean draw(Canvas canvas, Paint paint) {
        boolean drawn = false;

        final int origAlpha = paint.getAlpha();
        final int alpha = (int) (origAlpha * alphaScale + 0.5f);
        final float radius = MathUtils.lerp(0, maxRadius, tweenRadius);

        if (alpha > 0 && radius > 0) {
            // The centre moves from the clamped target, taken relative to the bounds centre,
            // toward the origin as tweenX and tweenY go from 0 to 1.
            final float x = MathUtils.lerp(currentX - bounds.exactCenterX(), originX, tweenX);
            final float y = MathUtils.lerp(currentY - bounds.exactCenterY(), originY, tweenY);
            paint.setAlpha(alpha);
            canvas.drawCircle(x, y, radius, paint);
            paint.setAlpha(origAlpha);
            drawn = true;
        }
        return drawn;
    }

    /**
     * Recomputes the half-diagonal radius for the current bounds and re-clamps the target, unless
     * the radius was fixed by start.
     */
    public void computeMaxRadius() {
        if (!radiusFixed) {
            final float halfWidth = bounds.width() / 2.0f;
            final float halfHeight = bounds.height() / 2.0f;
            maxRadius = (float) Math.sqrt(halfWidth * halfWidth + halfHeight * halfHeight);
            clampTarget();
        }
    }

    public final void clampTarget() {
        // Clamp the target coordinate inside the maximum radius.
        final float centerX = bounds.exactCenterX();
        final float centerY = bounds.exactCenterY();
        final float dx = targetX - centerX;
        final float dy = targetY - centerY;
        final float radius = maxRadius;
        // For example, centre (50,50), radius 20 and target (100,50): dx 50 exceeds 20 and the
        // angle is 0, so current becomes (70,50).
        if (dx * dx + dy * dy > radius * radius) {
            final double angle = Math.atan2(dy, dx);
            currentX = centerX + (float) (radius * Math.cos(angle));
            currentY = centerY + (float) (radius * Math.sin(angle));
        } else {
            currentX = targetX;
            currentY = targetY;
        }
    }

    public final void removeSelf() {
        // Skipped while end() is cancelling the animators.
        if (!cancelled) {
            effect.removeRipple(this);
        }
    }

    public void startExit() {
        final float currentRadius = MathUtils.lerp(0f, maxRadius, tweenRadius);
        boolean growing = radiusAnimator != null && radiusAnimator.isRunning();
        final float radiusDiff = growing ? maxRadius - currentRadius : maxRadius;
        // Only the radius left to grow counts while the grow animator runs; otherwise the full
        // maxRadius counts. For example, 1024 px left and gravity 2 give sqrt(1)*1000 = 1000 ms;
        // alphaScale 1 gives 333 ms of fade. Both values are read before end() cancels the
        // animators.
        final int radiusDuration = (int) (Math.sqrt(radiusDiff / 2048 * gravity) * 1000 + 0.5);
        final int opacityDuration = (int) ((1000 * alphaScale) / 3 + 0.5f);
        end();
        startFadeOut(radiusDuration, opacityDuration);
    }

    public void startAnimation() {
        end();
        // For example, maxRadius 512 and gravity 2 give sqrt(1)*1000 = 1000 ms. All three
        // animators wait 80 ms first.
        final int duration = (int) (Math.sqrt(maxRadius / 1024 * gravity) * 1000 + 0.5);
        // With a single value, ObjectAnimator starts from the current getter value, so a restart
        // continues from the present fraction toward 1.
        ObjectAnimator radiusAnim = ObjectAnimator.ofFloat(this, "RadiusGravity", 1.0F);
        radiusAnim.setDuration(duration);
        radiusAnim.setInterpolator(LINEAR_INTERPOLATOR);
        radiusAnim.setStartDelay(80L);
        ObjectAnimator xAnim = ObjectAnimator.ofFloat(this, "XGravity", 1.0F);
        xAnim.setDuration(duration);
        xAnim.setInterpolator(LINEAR_INTERPOLATOR);
        xAnim.setStartDelay(80L);
        ObjectAnimator yAnim = ObjectAnimator.ofFloat(this, "YGravity", 1.0F);
        yAnim.setDuration(duration);
        yAnim.setInterpolator(LINEAR_INTERPOLATOR);
        yAnim.setStartDelay(80L);
        radiusAnimator = radiusAnim;
        xAnimator = xAnim;
        yAnimator = yAnim;
        radiusAnim.start();
        xAnim.start();
        yAnim.start();
    }

    public final void startFadeOut(int radiusDuration, int opacityDuration) {
        // Radius and centre run to 1 with the easing interpolator, and opacity runs linearly to 0.
        // Only the opacity animator has the listener, so the ripple is removed when the fade ends.
        ObjectAnimator radiusAnim = ObjectAnimator.ofFloat(this, "RadiusGravity", 1.0F);
        radiusAnim.setDuration(radiusDuration);
        radiusAnim.setInterpolator(RIPPLE_INTERPOLATOR);
        ObjectAnimator xAnim = ObjectAnimator.ofFloat(this, "XGravity", 1.0F);
        xAnim.setDuration(radiusDuration);
        xAnim.setInterpolator(RIPPLE_INTERPOLATOR);
        ObjectAnimator yAnim = ObjectAnimator.ofFloat(this, "YGravity", 1.0F);
        yAnim.setDuration(radiusDuration);
        yAnim.setInterpolator(RIPPLE_INTERPOLATOR);
        ObjectAnimator opacityAnim = ObjectAnimator.ofFloat(this, "Opacity", 0.0F);
        opacityAnim.setDuration(opacityDuration);
        opacityAnim.setInterpolator(LINEAR_INTERPOLATOR);
        opacityAnim.addListener(mAnimatorListener);
        radiusAnimator = radiusAnim;
        opacityAnimator = opacityAnim;
        xAnimator = xAnim;
        yAnimator = yAnim;
        radiusAnim.start();
        opacityAnim.start();
        xAnim.start();
        yAnim.start();
    }

    // Property setters and getters of the animators above. "Opacity" is the paint's alpha scale.
    public void setRadiusGravity(float value) {
        // Each setter stores the value and invalidates the effect, so the next draw uses the new
        // fraction.
        tweenRadius = value;
        effect.invalidateSelf();
    }

    public float getRadiusGravity() {
        return tweenRadius;
    }

    public void setXGravity(float value) {
        tweenX = value;
        effect.invalidateSelf();
    }

    public float getXGravity() {
        return tweenX;
    }

    public void setYGravity(float value) {
        tweenY = value;
        effect.invalidateSelf();
    }

    public float getYGravity() {
        return tweenY;
    }

    public void setOpacity(float value) {
        alphaScale = value;
        effect.invalidateSelf();
    }

    public float getOpacity() {
        return alphaScale;
    }

    /**
     * Each animator is cancelled and cleared, so later calls start from fresh animators.
     */
    public final void cancelAnimators() {
        if (radiusAnimator != null) {
            radiusAnimator.cancel();
            radiusAnimator = null;
        }
        if (opacityAnimator != null) {
            opacityAnimator.cancel();
            opacityAnimator = null;
        }
        if (xAnimator != null) {
            xAnimator.cancel();
            xAnimator = null;
        }
        if (yAnimator != null) {
            yAnimator.cancel();
            yAnimator = null;
        }
    }
}

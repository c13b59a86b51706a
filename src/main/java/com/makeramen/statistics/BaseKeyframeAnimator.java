package com.makeramen.statistics;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/**
 * Animates a value through keyframes. The progress is a frame position; the keyframe that holds it
 * gives the value, interpolated by the subclass.
 */
public abstract class BaseKeyframeAnimator<A> {
    public final List<Keyframe<A>> keyframes;
    public ValueCallback<A> valueCallback;
    public float progress;

    public BaseKeyframeAnimator(List<Keyframe<A>> keyframes) {
        this.keyframes = keyframes;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public float getProgress() {
        return progress;
    }

    public void setValueCallback(ValueCallback<A> valueCallback) {
        this.valueCallback = valueCallback;
    }

    /** The last keyframe starting at or before the progress, else the first. */
    public Keyframe<A> getCurrentKeyframe() {
        Keyframe<A> current = keyframes.get(0);
        for (Keyframe<A> keyframe : keyframes) {
            if (keyframe.startFrame <= progress) {
                current = keyframe;
            }
        }
        return current;
    }

    /** How far the progress is through the current keyframe, 0 to 1, before interpolation. */
    public float getLinearProgress() {
        Keyframe<A> keyframe = getCurrentKeyframe();
        if (keyframe.isStatic() || keyframe.endFrame == null || keyframe.endFrame <= keyframe.startFrame) {
            return 0f;
        }
        return MathUtils.clamp((progress - keyframe.startFrame) / (keyframe.endFrame - keyframe.startFrame), 0f, 1f);
    }

    public A getValue() {
        Keyframe<A> keyframe = getCurrentKeyframe();
        float linear = getLinearProgress();
        return interpolate(keyframe, keyframe.interpolator == null ? linear : keyframe.interpolator.getInterpolation(linear));
    }

    public abstract A interpolate(Keyframe<A> keyframe, float keyframeProgress);

    /** Supplies a value in place of the interpolated one; null keeps the interpolation. */
    public interface ValueCallback<A> {
        A provideValue(float startFrame, float endFrame, A startValue, A endValue, float keyframeProgress,
                float linearProgress, float progress);
    }
}

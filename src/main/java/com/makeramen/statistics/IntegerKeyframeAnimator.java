package com.makeramen.statistics;

import com.airbnb.lottie.value.Keyframe;
import java.util.List;

public class IntegerKeyframeAnimator extends BaseKeyframeAnimator<Integer> {
    public IntegerKeyframeAnimator(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    /**
     * Both keyframe values are required, else IllegalStateException.
     */
    @Override
    public Integer interpolate(Keyframe<Integer> keyframe, float keyframeProgress) {
        Integer startValue;
        if ((keyframe.startValue == null) || (keyframe.endValue == null)) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        startValue = keyframe.startValue;
        int start = startValue.intValue();
        Integer endValue = keyframe.endValue;
        int end = endValue.intValue();
        if (this.valueCallback != null) {
            Integer animatedValue = (Integer) this.valueCallback.provideValue(keyframe.startFrame, keyframe.endFrame.floatValue(), Integer.valueOf(start), Integer.valueOf(end), keyframeProgress, getLinearProgress(), getProgress());
            // A non-null callback value replaces the linear interpolation; null falls back to it.
            if (animatedValue != null) {
                return animatedValue;
            }
        }
        return Integer.valueOf(MathUtils.lerp(keyframeProgress, start, end));
    }
}

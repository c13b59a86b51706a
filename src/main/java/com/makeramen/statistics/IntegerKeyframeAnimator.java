/*
 * Computes an integer for a keyframe segment, letting an attached value callback override the
 * result before falling back to MathUtils.lerp between the segment's start and end values.
 */
package com.makeramen.statistics;

import com.airbnb.lottie.value.Keyframe;
import java.util.List;

public class IntegerKeyframeAnimator extends BaseKeyframeAnimator<Integer> {
    public IntegerKeyframeAnimator(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    @Override
    public Integer interpolate(Keyframe<Integer> keyframe, float keyframeProgress) {
        if ((keyframe.startValue == null) || (keyframe.endValue == null)) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        int start = keyframe.startValue;
        int end = keyframe.endValue;
        // The callback receives frame bounds, raw values and three progress measures; a null
        // return means no override, so the lerp fallback still runs.
        if (this.valueCallback != null) {
            Integer animatedValue = this.valueCallback.provideValue(keyframe.startFrame, keyframe.endFrame, start, end, keyframeProgress, getLinearProgress(), getProgress());
            if (animatedValue != null) {
                return animatedValue;
            }
        }
        return MathUtils.lerp(keyframeProgress, start, end);
    }
}

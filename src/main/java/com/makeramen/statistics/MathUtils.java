package com.makeramen.statistics;

/**
 * Interpolation helpers for the ripples and keyframe animators.
 */
public final class MathUtils {
    public static float lerp(float start, float stop, float amount) {
        return start + (stop - start) * amount;
    }

    /** Interpolates between two ints; fraction comes first. */
    public static int lerp(float fraction, int start, int end) {
        return (int) (start + fraction * (end - start));
    }

    public static float clamp(float value, float min, float max) {
        return value < min ? min : (value > max ? max : value);
    }
}

package com.dorrovel.meimi.utils;

/**
 * Number helpers for the rating bars.
 */
public class MathUtils {

    /** The step a rating bar needs to show value exactly: 1 for a whole number, 0.1 otherwise. */
    public static float getDecimal(float value) {
        return value == (int) value ? 1f : 0.1f;
    }
}

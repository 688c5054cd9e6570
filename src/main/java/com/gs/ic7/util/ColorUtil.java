/*
 * Judges whether a colour is light from its weighted brightness.
 */
package com.gs.ic7.util;

import android.graphics.Color;

public class ColorUtil {

    /** True when the colour is light enough that dark text or icons read on it. */
    public static boolean isLightColor(int color) {
        // Pure yellow gives (0.299·255 + 0.587·255) / 255 ≈ 0.886 and counts as light; pure blue
        // gives 0.114 and does not.
        double luminance = (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
        return luminance > 0.5;
    }
}

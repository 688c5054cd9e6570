package me.jessyan.autosize.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/** Replacement for AndroidAutoSize's ScreenUtils (not served): the screen size in pixels. */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    public static int[] getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }
}

/*
 * Converts dp to pixels by multiplying by the display density and rounding; for example, 4 dp at
 * density 2.75 gives 11 px.
 */
package com.gs.ic7.util;

import android.content.Context;
import android.content.res.Resources;

public class ScreenUtil {

    public static int dp2px(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int dp2px(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}

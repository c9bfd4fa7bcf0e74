/*
 * Converts dp to whole pixels using the system display density, rounded to nearest: at density
 * 2.75, 10 dp gives 27.5, which rounds to 28 px.
 */
package com.ixdara.baselibrary.util;

import android.content.res.Resources;

/**
 * 尺寸换算：dp 转像素（按系统屏幕密度）。
 */
public class DensityUtil {

    public static int dp2px(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}

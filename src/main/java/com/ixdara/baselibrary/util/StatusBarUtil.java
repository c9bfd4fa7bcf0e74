/*
 * Switches status-bar icons between dark and light by two routes. One reflectively toggles a
 * hidden bit in the window's layout params on builds that have those fields. The other sets the
 * standard light-status-bar flag on API 23 and up. Both return true when they applied the change
 * and false otherwise, so a caller can try one and fall back to the other.
 */
package com.ixdara.baselibrary.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;

/**
 * 状态栏字体颜色工具类。
 */
public class StatusBarUtil {

    /** 魅族系统通过 WindowManager.LayoutParams 的私有标志设置深色状态栏字体；其它系统返回 false */
    public static boolean setMeizuDarkStatusBar(Window window, boolean dark) {
        if (window == null) return false;
        try {
            WindowManager.LayoutParams lp = window.getAttributes();
            // These fields exist only on some vendor builds; elsewhere getDeclaredField throws and
            // the catch turns that into false.
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            // The static constant supplies the bit mask, and the instance field holds this
            // window's current flag set.
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            // Sets or clears only that bit, leaving the other flags as they were.
            meizuFlags.setInt(lp, dark ? value | bit : value & ~bit);
            // Setting the attributes back is what makes the window apply the changed params.
            window.setAttributes(lp);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** Android 6.0 以上设置状态栏深色字体 */
    public static boolean setStatusBarDarkMode(Activity activity, boolean dark) {
        // Below API 23 the light-status-bar flag is unavailable, so nothing changes.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return false;
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Reads the decor view's current flags first so that other system UI flags survive the
        // change.
        decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        return true;
    }
}

/*
 * Keeps the device's last known position in static fields shared across the app. locate refreshes
 * them by picking the newest cached fix among the enabled providers; it never starts a new
 * location request, so it can fail when no provider has a cached fix.
 */
package com.ixdara.baselibrary.util;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * 当前位置：最近一次定位的经纬度；requestPending 为 true 时需要重新定位（TimeService 每小时置位）。
 */
public class LocationHelper {

    public static double latitude;
    public static double longitude;
    public static boolean requestPending;

    /** 取系统最近一次的定位（网络或 GPS）；取到时更新经纬度并清除 requestPending，返回 true */
    public static boolean locate(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location location = null;
        try {
            // getProviders(true) lists only enabled providers; each one's cached fix is compared
            // and the one with the latest time wins.
            for (String provider : manager.getProviders(true)) {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null && (location == null || last.getTime() > location.getTime())) {
                    location = last;
                }
            }
        } catch (SecurityException e) {
            // Without location permission the exception is logged; any fix found before it is
            // still used, otherwise the method returns false and the old values stay.
            Logger.logError("没有定位权限", e);
        }
        if (location == null) {
            return false;
        }
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        // Clearing the flag only on success means a failed attempt leaves requestPending set, so
        // another locate is still due.
        requestPending = false;
        return true;
    }
}

/*
 * Answers app and device questions through one eagerly created shared instance. It gives a device
 * id, the app's version name, and whether external storage is mounted. The device id prefers the
 * system ANDROID_ID and falls back to a random id kept in a private preferences file, so repeated
 * calls on one install return the same value.
 */
package com.ixdara.baselibrary.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.provider.Settings;

import java.util.UUID;

/**
 * 应用与设备信息。
 */
public class AppInfoHelper {

    private static final AppInfoHelper INSTANCE = new AppInfoHelper();

    public static AppInfoHelper getInstance() {
        return INSTANCE;
    }

    /**
     * 设备唯一标识，用于图形验证码。系统没有 ANDROID_ID 时（部分设备与模拟环境），
     * 使用首次生成并保存在本机的标识，保证同一设备始终相同。
     */
    public String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (id != null && !id.isEmpty()) {
            return id;
        }
        // The fallback lives in its own preferences file named device, apart from the config file
        // used by SharedPrefsUtil.
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences("device", Context.MODE_PRIVATE);
        id = prefs.getString("deviceId", null);
        if (id == null) {
            // The fallback is the first 16 hex characters of a random UUID with its dashes
            // removed. It is written once here and read back on every later call.
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            prefs.edit().putString("deviceId", id).apply();
        }
        return id;
    }

    public String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An empty string, not null, comes back when the package can't be found, so callers
            // can use the result without a null check.
            return "";
        }
    }

    public boolean isSdCardMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}

/*
 * Stores strings and Gson-serialised lists in one private preferences file named config. Every
 * write goes through apply, so the disk write happens in the background after the in-memory
 * update. Lists round-trip as JSON: putList writes the text, and getListDefault or getList parse
 * it back with a Type the caller supplies.
 */
package com.ixdara.baselibrary.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * SharedPreferences 工具类，所有数据保存在同一个文件中。
 */
public class SharedPrefsUtil {

    private static final String NAME = "config";

    /**
     * Each call looks up the file through the given context; all methods share the one name, so
     * keys from different callers can collide.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static String getStringDefault(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static String getString(Context context, String key, String defValue, boolean trim) {
        String value = getStringDefault(context, key, defValue);
        // Trims only when asked and the value is non-null, so a missing key with a null default
        // still returns null.
        return trim && value != null ? value.trim() : value;
    }

    public static void removeKey(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }

    public static void clearAll(Context context) {
        // Removes every key in the config file, not only those written by one feature.
        prefs(context).edit().clear().apply();
    }

    public static void putList(Context context, String key, List<?> list) {
        // The whole list is stored as one JSON string under the key; a null list is written as the
        // text null.
        putString(context, key, new Gson().toJson(list));
    }

    /** 没有保存时返回空列表 */
    public static <T> ArrayList<T> getListDefault(Context context, String key, Type type) {
        // A missing key reads as the empty string, which Gson parses to null, and that null
        // becomes a new empty list. A stored JSON null takes the same path.
        ArrayList<T> list = new Gson().fromJson(getStringDefault(context, key, ""), type);
        return list == null ? new ArrayList<T>() : list;
    }

    /** 没有保存时，emptyIfAbsent 为 true 返回空列表，否则返回 null */
    public static <T> List<T> getList(Context context, String key, Type type, boolean emptyIfAbsent) {
        List<T> list = new Gson().fromJson(getStringDefault(context, key, ""), type);
        // Parses the same way as getListDefault, but a missing or JSON-null value stays null
        // unless emptyIfAbsent is true.
        return list == null && emptyIfAbsent ? new ArrayList<T>() : list;
    }
}

/*
 * Thin static wrappers over android.util.Log. Four methods write under one fixed tag, while
 * logDebug, logInfo and logErrorChunked take the caller's tag. Every message passes through
 * String.valueOf, so a null message is logged as the text null.
 */
package com.ixdara.baselibrary.util;

import android.util.Log;

/**
 * 日志工具类。
 */
public class Logger {

    private static final String TAG = "SnCloud";
    /**
     * Maximum characters written per log line by logErrorChunked.
     */
    private static final int CHUNK = 3000;

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void logDebug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void logInfo(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void logError(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void logError(String msg, Throwable t) {
        Log.e(TAG, String.valueOf(msg), t);
    }

    public static void logException(String msg, Throwable t) {
        Log.e(TAG, String.valueOf(msg), t);
    }

    /** logcat 单条有长度限制，长文本分段输出 */
    public static void logErrorChunked(String tag, String msg) {
        String text = String.valueOf(msg);
        // Steps through the text 3000 characters at a time: a 7000-character message logs as
        // pieces of 3000, 3000 and 1000. An empty message logs nothing.
        for (int i = 0; i < text.length(); i += CHUNK) {
            Log.e(tag, text.substring(i, Math.min(text.length(), i + CHUNK)));
        }
    }
}

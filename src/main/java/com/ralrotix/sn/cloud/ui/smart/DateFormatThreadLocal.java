/*
 * Gives each thread its own yyyy-MM-dd SimpleDateFormat, because one SimpleDateFormat instance
 * must not be shared between threads.
 */
package com.ralrotix.sn.cloud.ui.smart;

import android.annotation.SuppressLint;
import android.app.Activity;

import java.text.SimpleDateFormat;

class DateFormatThreadLocal extends ThreadLocal { //日期格式化
    final Activity activity;

    DateFormatThreadLocal(Activity activity) {
    super();
    this.activity = activity;
    }

    @Override
    @SuppressLint("SimpleDateFormat")
    protected Object initialValue() {
        return createDateFormat();
    }

    /**
     * Runs once per thread, on that thread's first get(). A subclass can override it to change the
     * pattern.
     */
    @SuppressLint("SimpleDateFormat")
    protected SimpleDateFormat createDateFormat() {
        return new SimpleDateFormat("yyyy-MM-dd");
    }
}

/*
 * Formats a Calendar's weekday as a Chinese name when turned into a string. DAY_OF_WEEK runs from
 * SUNDAY=1 to SATURDAY=7, so subtracting 1 indexes NAMES: Monday, value 2, gives 星期一. The calendar
 * is read on each call, so later changes to it show up.
 */
package com.ixdara.baselibrary.util;

import java.util.Calendar;

/**
 * 星期几的中文名，如"星期一"。
 */
public class WeekdayLabel {

    private static final String[] NAMES = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    private final Calendar calendar;

    public WeekdayLabel(Calendar calendar) {
        this.calendar = calendar;
    }

    @Override
    public String toString() {
        return NAMES[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }
}

/*
 * Accepts a picked birthday only if it is strictly before the reference calendar date, then passes
 * it to the activity as a year-month-day string.
 */
package com.ralrotix.sn.user.ui.usercenter;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

class BirthdayDateSetListener implements DatePickerDialog.OnDateSetListener {

    final UserCenterActivity activity;
    final Calendar calendar;

    BirthdayDateSetListener(UserCenterActivity activity, Calendar date) {
        this.activity = activity;
        this.calendar = date;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // With the reference on day 10 of month index 4, day 10 or later of that month fails, day
        // 9 passes, and any later month or year fails.
        if (year == calendar.get(Calendar.YEAR)) {
            if (month == calendar.get(Calendar.MONTH)) {
                if (dayOfMonth >= calendar.get(Calendar.DAY_OF_MONTH)) {
                    activity.showAlertDialog("请填写正确出生日期");
                    return;
                }
            } else if (month > calendar.get(Calendar.MONTH)) {
                activity.showAlertDialog("请填写正确出生日期");
                return;
            }
        } else if (year > calendar.get(Calendar.YEAR)) {
            activity.showAlertDialog("请填写正确出生日期");
            return;
        }
        // Months arrive zero-based, so month index 2, day 5 ends in -3-5, with no zero padding.
        final String selectedDate = year + "-" + (month + 1) + "-" + dayOfMonth;
        activity.updateBirthday(selectedDate);
    }
}

/*
 * Checks and stores the registration date picked in a DatePickerDialog for CarInfoActivity. A date
 * that is not strictly before the given calendar's date raises an alert and leaves the car bean
 * unchanged. An earlier date is written to the bean as year-month-day without zero padding, then
 * shown in the date view.
 */
package com.ralrotix.sn.cloud.ui.smart;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

final class EnrollDateSetListener implements DatePickerDialog.OnDateSetListener {
    final CarInfoActivity activity;
    final Calendar calendar;

    EnrollDateSetListener(final CarInfoActivity activity, final Calendar calendar) {
        this.activity = activity;
        this.calendar = calendar;
    }

    @Override
    public final void onDateSet(final DatePicker datePicker, final int year, final int month, final int day) {
        // the registration date has to lie before the calendar's date
        int thisYear;
        if ((thisYear = calendar.get(Calendar.YEAR)) == year) {
            int thisMonth;
            if ((thisMonth = calendar.get(Calendar.MONTH)) == month) {
                if (day >= calendar.get(Calendar.DAY_OF_MONTH)) {
                    activity.showAlertDialog("请填写正确注册日期");
                    return;
                }
            } else if (month > thisMonth) {
                activity.showAlertDialog("请填写正确注册日期");
                return;
            }
        } else if (year > thisYear) {
            activity.showAlertDialog("请填写正确注册日期");
            return;
        }

        // DatePicker months are zero-based: March 5, 2020 arrives as month 2 and is stored as
        // "2020-3-5".
        int currentMonth = month + 1;
        activity.getCarBean().setEnrollDate(String.valueOf(year) + "-" + currentMonth + "-" + day);
        activity.getDateView().setText((CharSequence) activity.getCarBean().getEnrollDate());
    }
}

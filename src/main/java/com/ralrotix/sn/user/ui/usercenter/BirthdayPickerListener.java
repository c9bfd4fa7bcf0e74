/*
 * Turns a picked date into a year-month-day string and passes it, without any range check, to the
 * presenter reached through the parent listener.
 */
package com.ralrotix.sn.user.ui.usercenter;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class BirthdayPickerListener implements DatePickerDialog.OnDateSetListener {

    final BirthdayClickListener parent;

    BirthdayPickerListener(BirthdayClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // DatePicker months start at 0, hence month + 1.
        final String selectedDate = year + "-" + (month + 1) + "-" + dayOfMonth;
        parent.activity.presenter.updateBirthday(selectedDate);
    }
}

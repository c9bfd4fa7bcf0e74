/*
 * Click handler that shows a DatePickerDialog preset to the current date and gives the chosen date
 * to BirthdayPickerListener.
 */
package com.ralrotix.sn.user.ui.usercenter;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

/**
 * Opens the date picker for the birthday, on today's date.
 */
class BirthdayClickListener implements View.OnClickListener {

    final UserCenterActivityUser activity;

    BirthdayClickListener(UserCenterActivityUser activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Calendar c = Calendar.getInstance();
        // Calendar.MONTH is zero-based, and DatePickerDialog expects its month in that same form,
        // so it is passed on unchanged.
        new DatePickerDialog(activity, new BirthdayPickerListener(this), c.get(Calendar.YEAR),
                c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }
}

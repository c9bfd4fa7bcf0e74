/*
 * Cancel button of the hours picker: closes it and puts back the text saved when it opened,
 * undoing a half-finished pick.
 */
package com.ralrotix.sn.user.ui.tenants;

import android.view.View;

class TimePickerCancelListener implements View.OnClickListener {
    final TimePickerLayoutListener parent;

    TimePickerCancelListener(TimePickerLayoutListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        this.parent.activity.timePicker.dismiss();
        this.parent.activity.binding.tvBusinessTime.setText(this.parent.activity.selectedTime);
    }
}

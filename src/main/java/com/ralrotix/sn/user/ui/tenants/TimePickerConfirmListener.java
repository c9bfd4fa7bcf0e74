/*
 * Finish button of the hours picker: returnData delivers the chosen time to TimeSelectListener and
 * then to onTimeSelected.
 */
package com.ralrotix.sn.user.ui.tenants;

import android.view.View;

class TimePickerConfirmListener implements View.OnClickListener {
    final TimePickerLayoutListener parent;

    TimePickerConfirmListener(TimePickerLayoutListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        this.parent.activity.timePicker.returnData();
    }
}

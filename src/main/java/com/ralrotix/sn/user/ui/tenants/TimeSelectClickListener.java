/*
 * Saves the current business hours text into selectedTime, so cancel can restore it, and then
 * opens the hours picker.
 */
package com.ralrotix.sn.user.ui.tenants;

import android.view.View;

class TimeSelectClickListener implements View.OnClickListener {
    final TenantsActivity activity;

    TimeSelectClickListener(TenantsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.selectedTime = this.activity.binding.tvBusinessTime.getText().toString();
        this.activity.timePicker.show();
    }
}

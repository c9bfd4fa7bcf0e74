/*
 * Forwards each confirmed time from the picker to the activity, which builds the start-end range.
 */
package com.ralrotix.sn.user.ui.tenants;

import android.view.View;

import java.util.Date;

class TimeSelectListener implements com.bigkoo.pickerview.listener.OnTimeSelectListener {
    final TenantsActivity activity;

    TimeSelectListener(TenantsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        this.activity.onTimeSelected(date);
    }
}

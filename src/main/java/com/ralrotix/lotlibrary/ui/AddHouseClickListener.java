/*
 * Click handler that opens AddCertificationActivity from BindedHourseActivity with the isAddHouse
 * extra set to true, and waits for its result under request code 101.
 */
package com.ralrotix.lotlibrary.ui;

import android.content.Intent;
import android.view.View;

import com.ralrotix.lotlibrary.ui.aboutcertification.AddCertificationActivity;

class AddHouseClickListener implements View.OnClickListener {
    final BindedHourseActivity activity;

    AddHouseClickListener(BindedHourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivityForResult(new Intent(activity, AddCertificationActivity.class).putExtra("isAddHouse", true), 101);
    }
}

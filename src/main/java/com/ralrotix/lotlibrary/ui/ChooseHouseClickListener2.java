package com.ralrotix.lotlibrary.ui;

import android.content.Intent;
import android.view.View;

/**
 * Opens ChooseHourseActivity with no extras and waits for no result.
 */
class ChooseHouseClickListener2 implements View.OnClickListener {
    final InviteBindActivity activity;

    ChooseHouseClickListener2(InviteBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, ChooseHourseActivity.class));
    }
}

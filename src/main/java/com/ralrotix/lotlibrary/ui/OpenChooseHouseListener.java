/*
 * Click handler that starts ChooseHourseActivity from InviteBindActivity with plain startActivity,
 * passing no extras and asking for no result.
 */
package com.ralrotix.lotlibrary.ui;

import android.content.Intent;
import android.view.View;

class OpenChooseHouseListener implements View.OnClickListener {
    final InviteBindActivity activity;

    OpenChooseHouseListener(InviteBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, ChooseHourseActivity.class));
    }
}

/*
 * Returns the edited user center data to the caller as JSON in the "data" extra and finishes with
 * RESULT_OK.
 */
package com.ralrotix.sn.user.ui.usercenter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;

class ConfirmClickListener implements View.OnClickListener {

    final UserCenterActivity activity;

    ConfirmClickListener(UserCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Gson gson = new Gson();
        // The extra is added to the activity's own launch intent, and that same intent is then
        // handed back as the result.
        Intent data = activity.getIntent()
                .putExtra("data",
                        gson.toJson(activity.userCenter));
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}

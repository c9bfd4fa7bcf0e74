/*
 * Handles a tap on the change-phone toolbar's navigation button. It sets RESULT_CANCELED and then
 * finishes, so the screen that started this one gets a result with no phone extra.
 */
package com.ralrotix.sn.user.ui.changephone;

import android.app.Activity;
import android.view.View;

class CancelClickListener implements View.OnClickListener {

    final ChangePhoneActivityUser activity;

    CancelClickListener(ChangePhoneActivityUser activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //点击返回按钮，回到上一页
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}

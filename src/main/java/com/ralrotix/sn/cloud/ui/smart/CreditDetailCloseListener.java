/*
 * Closes CreditDetailActivity on a click, returning RESULT_OK to the activity that started it for
 * a result.
 */
package com.ralrotix.sn.cloud.ui.smart;

import android.app.Activity;
import android.view.View;

class CreditDetailCloseListener implements View.OnClickListener {
    final CreditDetailActivity activity;

    CreditDetailCloseListener(CreditDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}

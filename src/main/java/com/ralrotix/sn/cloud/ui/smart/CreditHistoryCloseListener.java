/*
 * Closes CreditHistoryActivity on a click without setting a result, so a caller waiting for one
 * gets RESULT_CANCELED.
 */
package com.ralrotix.sn.cloud.ui.smart;

import android.view.View;

class CreditHistoryCloseListener implements View.OnClickListener {
    final CreditHistoryActivity activity;

    CreditHistoryCloseListener(CreditHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

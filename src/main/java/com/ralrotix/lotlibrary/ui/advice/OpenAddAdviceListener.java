/*
 * Starts AddAdviceActivity with request code 100; that form returns RESULT_OK only after the
 * server accepts a submission.
 */
package com.ralrotix.lotlibrary.ui.advice;

import android.content.Intent;
import android.view.View;

class OpenAddAdviceListener implements View.OnClickListener {
    final AdvicesActivity activity;

    OpenAddAdviceListener(AdvicesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivityForResult(new Intent(activity, AddAdviceActivity.class), 100);
    }
}

/*
 * Closes the MoneyDialogActivity it was built with when clicked, and sets no result of its own
 * first.
 */
package com.ralrotix.sn.cloud.ui.moneybag;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
    final MoneyDialogActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }

    FinishClickListener(MoneyDialogActivity activity) {
        this.activity = activity;
    }
}

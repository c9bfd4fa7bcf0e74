/*
 * Closes MoneyDialogActivity when its cancel button is tapped and does nothing else.
 */
package com.ralrotix.sn.cloud.ui.moneybag;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
    final MoneyDialogActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }

    CancelClickListener(MoneyDialogActivity activity) {
        super();
        this.activity = activity;
    }
}

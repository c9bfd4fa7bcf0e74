/*
 * Click handler that passes every click straight to BindBusinessActivity.requestInviteCode, with
 * no state or checks of its own.
 */
package com.ralrotix.lotlibrary.ui;

import android.view.View;

class BindBusinessSubmitListener implements View.OnClickListener {
    final BindBusinessActivity activity;

    BindBusinessSubmitListener(BindBusinessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.requestInviteCode();
    }
}

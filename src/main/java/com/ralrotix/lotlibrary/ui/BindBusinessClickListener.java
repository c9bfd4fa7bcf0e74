/*
 * Click handler that starts BindBusinessActivity from InviteBindActivity with plain startActivity,
 * so no result comes back to the caller.
 */
package com.ralrotix.lotlibrary.ui;

import android.content.Intent;
import android.view.View;

class BindBusinessClickListener implements View.OnClickListener {

    final InviteBindActivity activity;

    BindBusinessClickListener( InviteBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, BindBusinessActivity.class));
    }
}

/*
 * Opens AuthenticationActivity from the certification dialog and finishes the dialog, so the
 * dialog is not left on the back stack behind the authentication screen.
 */
package com.ralrotix.sn.cloud.ui.moneybag;

import android.content.Intent;
import android.view.View;

import com.ralrotix.sn.user.ui.authentication.AuthenticationActivity;

final class AuthenticationClickListener implements View.OnClickListener {
    final MoneyDialogActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.startActivity(new Intent(this.activity, AuthenticationActivity.class));
        this.activity.finish();
    }

    AuthenticationClickListener(MoneyDialogActivity activity) {
        super();
        this.activity = activity;
    }
}

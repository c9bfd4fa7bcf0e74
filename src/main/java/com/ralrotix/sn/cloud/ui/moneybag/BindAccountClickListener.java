/*
 * Opens OtherBindingActivity with request code 200. MoneyBagActivity.onActivityResult matches that
 * code and queries the Alipay account again, whatever result code comes back.
 */
package com.ralrotix.sn.cloud.ui.moneybag;

import android.content.Intent;
import android.view.View;

import com.ralrotix.sn.user.ui.socialmanager.OtherBindingActivity;

final class BindAccountClickListener implements View.OnClickListener {
    final MoneyBagActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.startActivityForResult(new Intent(this.activity, OtherBindingActivity.class), 200);
    }

    BindAccountClickListener(MoneyBagActivity activity) {
        super();
        this.activity = activity;
    }
}

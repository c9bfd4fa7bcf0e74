/*
 * Starts the delivery address screen as a plain activity; no request code is used, so nothing
 * flows back to the user center.
 */
package com.ralrotix.sn.user.ui.usercenter;

import android.content.Intent;
import android.view.View;

import com.ralrotix.sn.user.ui.deliveaddress.DeliveryAddressActivityUser;

class DeliveryAddressClickListener implements View.OnClickListener {

    final UserCenterActivityUser user;

    DeliveryAddressClickListener(UserCenterActivityUser user) {
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        user.startActivity(new Intent(user, DeliveryAddressActivityUser.class));
    }
}

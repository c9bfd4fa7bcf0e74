/*
 * Handles a tap on the address book's toolbar navigation button. It returns RESULT_CANCELED to the
 * caller and closes the screen.
 */
package com.ralrotix.sn.user.ui.deliveaddress;

import android.app.Activity;
import android.view.View;

class BackClickListener implements View.OnClickListener {

    final DeliveryAddressActivityUser activity;

    BackClickListener(DeliveryAddressActivityUser activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}

/*
 * Handles the add-address button. It opens the address editor without any "data" extra and with
 * request code 100.
 */
package com.ralrotix.sn.user.ui.deliveaddress;

import android.content.Intent;
import android.view.View;

import com.ralrotix.sn.user.ui.editaddress.EditAddressActivityUser;

class AddAddressClickListener implements View.OnClickListener {

    final DeliveryAddressActivityUser activity;

    AddAddressClickListener(DeliveryAddressActivityUser activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // editIndex is still -1 here, so onActivityResult appends the returned address as a new
        // item.
        activity.startActivityForResult(
                new Intent(activity, EditAddressActivityUser.class), 100);
    }
}

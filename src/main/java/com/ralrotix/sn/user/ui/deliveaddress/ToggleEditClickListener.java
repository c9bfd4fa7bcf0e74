/*
 * Handles the "管理" text. It switches the address book into edit mode and hides the title.
 */
package com.ralrotix.sn.user.ui.deliveaddress;

import android.view.View;

class ToggleEditClickListener implements View.OnClickListener {

    final DeliveryAddressActivityUser activity;

    ToggleEditClickListener(DeliveryAddressActivityUser activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.editMode = true;
        activity.binding.toolbar.titleText.setVisibility(View.GONE);
        // editMode is read in bindItem, so every row is rebound to show its edit controls.
        activity.adapter.notifyDataSetChanged();
    }
}

/*
 * Opens the city picker from the area field, but only after the background load has finished; taps
 * before that do nothing.
 */
package com.ralrotix.sn.user.ui.editaddress;

import android.view.View;

class PickerClickListener implements View.OnClickListener {

    final EditAddressActivityUser activity;

    PickerClickListener(EditAddressActivityUser activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.cityDataLoaded) {
            activity.hideKeyboard();
            activity.showPicker();
        }
    }

}

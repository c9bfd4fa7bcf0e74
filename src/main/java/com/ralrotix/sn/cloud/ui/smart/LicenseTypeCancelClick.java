/*
 * Cancel-icon handler for the plate-type picker's custom layout: it closes the activity's
 * plate-type picker without returning a choice, and does nothing while that picker is null.
 */
package com.ralrotix.sn.cloud.ui.smart;

import android.view.View;

import com.bigkoo.pickerview.view.OptionsPickerView;

final class LicenseTypeCancelClick implements View.OnClickListener {
    final LicenseTypeLayoutListener parent;

    LicenseTypeCancelClick(final LicenseTypeLayoutListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(final View view) {
        OptionsPickerView pickerView = parent.activity.getPlateTypePicker();
        if (pickerView != null) {
            pickerView.dismiss();
        }
    }
}

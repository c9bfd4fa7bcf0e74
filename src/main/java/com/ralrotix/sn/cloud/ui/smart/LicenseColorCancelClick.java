/*
 * Cancel-icon handler for the license-colour picker's custom layout: it closes the activity's
 * colour picker without returning a choice, and does nothing while that picker is null.
 */
package com.ralrotix.sn.cloud.ui.smart;

import android.view.View;

import com.bigkoo.pickerview.view.OptionsPickerView;

final class LicenseColorCancelClick implements View.OnClickListener {
    final LicenseColorLayoutListener parent;

    LicenseColorCancelClick(final LicenseColorLayoutListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(final View view) {
        OptionsPickerView pickerView = parent.activity.getColorPicker();
        if (pickerView != null) {
            pickerView.dismiss();
        }
    }
}

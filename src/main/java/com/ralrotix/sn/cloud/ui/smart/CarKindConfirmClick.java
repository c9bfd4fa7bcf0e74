/*
 * Finish-button handler for the car-kind picker: returnData passes the current choice to the
 * picker's select listener. This handler does not dismiss the picker itself.
 */
package com.ralrotix.sn.cloud.ui.smart;

import android.view.View;

import com.bigkoo.pickerview.view.OptionsPickerView;

final class CarKindConfirmClick implements View.OnClickListener {
    final CarKindLayoutListener parent;

    CarKindConfirmClick(final CarKindLayoutListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(final View view) {
        OptionsPickerView pickerView = parent.activity.getCarTypePicker();
        if (pickerView != null) {
            pickerView.returnData();
        }
    }
}

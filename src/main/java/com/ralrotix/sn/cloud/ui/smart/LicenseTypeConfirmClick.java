/*
 * Finish-button handler for the plate-type picker. returnData passes the current choice to the
 * picker's select listener. The car bean, as it stands after that, is written to the error log as
 * JSON, and then the picker is dismissed.
 */
package com.ralrotix.sn.cloud.ui.smart;

import android.view.View;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.ixdara.baselibrary.util.Logger;

final class LicenseTypeConfirmClick implements View.OnClickListener {
    final LicenseTypeLayoutListener parent;

    LicenseTypeConfirmClick(final LicenseTypeLayoutListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(final View view) {
        OptionsPickerView pickerView = parent.activity.getPlateTypePicker();
        if (pickerView != null) {
            pickerView.returnData();
        }

        Logger.logError(new Gson().toJson(parent.activity.getCarBean()));
        pickerView = parent.activity.getPlateTypePicker();
        if (pickerView != null) {
            pickerView.dismiss();
        }
    }
}

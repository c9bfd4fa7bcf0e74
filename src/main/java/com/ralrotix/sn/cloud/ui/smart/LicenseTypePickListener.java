/*
 * Applies a plate-type choice from the options picker. The first-column index selects a
 * PiccDetailsVo from licenseTypes. Its num becomes the car bean's license type number, and its
 * reason becomes both the type name and the number-type text; then the picker is dismissed. Only
 * options1 is read, so licenseTypes must be indexed exactly as the picker's first column.
 */
package com.ralrotix.sn.cloud.ui.smart;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.ralrotix.sn.cloud.moudle.CarBean;
import com.ralrotix.sn.cloud.moudle.PiccDetailsVo;

import java.util.List;

final class LicenseTypePickListener implements OnOptionsSelectListener {
    final CarInfoActivity activity;
    final List licenseTypes;

    LicenseTypePickListener(final CarInfoActivity activity, final List licenseTypes) {
        this.activity = activity;
        this.licenseTypes = licenseTypes;
    }

    @Override
    public final void onOptionsSelect(final int options1, final int options2, final int options3, final View v) {
        CarBean carBean = activity.getCarBean();
        carBean.setLicenseTypeNo(((PiccDetailsVo) licenseTypes.get(options1)).getNum());
        carBean.setLicenseTypeName(((PiccDetailsVo) licenseTypes.get(options1)).getReason());
        activity.getNumberTypeView().setText((CharSequence) ((PiccDetailsVo) licenseTypes.get(options1)).getReason());

        OptionsPickerView pickerView = activity.getPlateTypePicker();
        if (pickerView != null) {
            pickerView.dismiss();
        }
    }
}

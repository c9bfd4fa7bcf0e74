/*
 * Applies a license-colour choice from the options picker. The first-column index selects a
 * PiccDetailsVo from licenseColors. Its num becomes the car bean's colour code, and its reason
 * becomes both the colour name and the background-colour view's text; then the picker is
 * dismissed. Only options1 is read, so licenseColors must be indexed exactly as the picker's first
 * column.
 */
package com.ralrotix.sn.cloud.ui.smart;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.ralrotix.sn.cloud.moudle.CarBean;
import com.ralrotix.sn.cloud.moudle.PiccDetailsVo;

import java.util.List;

final class LicenseColorPickListener implements OnOptionsSelectListener {
    final CarInfoActivity activity;
    final List licenseColors;

    LicenseColorPickListener(final CarInfoActivity activity, final List licenseColors) {
        this.activity = activity;
        this.licenseColors = licenseColors;
    }

    @Override
    public final void onOptionsSelect(final int options1, final int options2, final int options3, final View v) {
        CarBean carBean = activity.getCarBean();
        carBean.setLicenseColorCode(((PiccDetailsVo) licenseColors.get(options1)).getNum());
        carBean.setLicenseColorCodeName(((PiccDetailsVo) licenseColors.get(options1)).getReason());
        activity.getBgColorView().setText((CharSequence) ((PiccDetailsVo) licenseColors.get(options1)).getReason());

        OptionsPickerView pickerView = activity.getColorPicker();
        if (pickerView != null) {
            pickerView.dismiss();
        }
    }
}

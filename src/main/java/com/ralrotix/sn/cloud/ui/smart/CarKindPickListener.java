/*
 * Applies a car-kind choice from the options picker. The first-column index selects a
 * PiccDetailsVo from carKinds. Its num becomes the car bean's kind code, and its reason becomes
 * both the kind name and the car-type text; then the picker is dismissed. Only options1 is read,
 * so carKinds must hold PiccDetailsVo items indexed exactly as the picker's first column.
 */
package com.ralrotix.sn.cloud.ui.smart;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.ralrotix.sn.cloud.moudle.CarBean;
import com.ralrotix.sn.cloud.moudle.PiccDetailsVo;

import java.util.List;

final class CarKindPickListener implements OnOptionsSelectListener {
    final CarInfoActivity activity;
    final List carKinds;

    CarKindPickListener(final CarInfoActivity activity, final List carKinds) {
        this.activity = activity;
        this.carKinds = carKinds;
    }

    @Override
    public final void onOptionsSelect(final int options1, final int options2, final int options3, final View v) {
        CarBean carBean = activity.getCarBean();
        carBean.setCarKindCode(((PiccDetailsVo) carKinds.get(options1)).getNum());
        carBean.setCarKindName(((PiccDetailsVo) carKinds.get(options1)).getReason());

        activity.getCarTypeView().setText((CharSequence) ((PiccDetailsVo) carKinds.get(options1)).getReason());

        OptionsPickerView pickerView = activity.getCarTypePicker();
        if (pickerView != null) {
            pickerView.dismiss();
        }
    }
}

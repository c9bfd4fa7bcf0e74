/*
 * Receives the three picked positions from the city picker and writes the matching province, city
 * and county into the screen's address, creating the address first if there is none. It indexes
 * the same nested lists that loadCityData built, so each position selects from the level above it.
 */
package com.ralrotix.sn.user.ui.editaddress;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.ixdara.baselibrary.moudle.Address;

class CityPickerListener implements OnOptionsSelectListener {

    final EditAddressActivityUser activity;

    CityPickerListener(EditAddressActivityUser activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3, View v) {
        //返回的分别是三个级别的选中位置
        String tx = activity.provinces.get(options1).getPickerViewText()
                + activity.cities.get(options1).get(option2)
                + activity.areas.get(options1).get(option2).get(options3);

        if (activity.address == null) activity.address = new Address();

        activity.address.setProvince(activity.provinces.get(options1).getPickerViewText());
        activity.address.setCity(activity.cities.get(options1).get(option2));
        activity.address.setCounty(activity.areas.get(options1).get(option2).get(options3));

        // The field shows the names joined with no separator, so "A", "B" and "C" display as
        // "ABC".
        activity.binding.areaEdit.setText(tx);
    }

}

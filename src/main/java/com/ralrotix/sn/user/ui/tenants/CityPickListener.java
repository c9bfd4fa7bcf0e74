/*
 * Turns the three indices from the region picker into province, city and area names, shows them
 * joined by spaces in the region field and saves all three through the presenter.
 */
package com.ralrotix.sn.user.ui.tenants;

import android.view.View;

class CityPickListener implements com.bigkoo.pickerview.listener.OnOptionsSelectListener {
    final TenantsActivity activity;

    CityPickListener(TenantsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        // The indices address the parallel lists built by loadCityData, so options1, options2 and
        // options3 stay in range. A city with no areas yields an empty area, which leaves a
        // trailing space in the text.
        String province = this.activity.cities.get(options1).getPickerViewText();
        String city = this.activity.cityNames.get(options1).get(options2);
        String area = this.activity.areaNames.get(options1).get(options2).get(options3);
        String address = province + " " + city + " " + area;
        this.activity.binding.tvCityInfo.setText(address);
        this.activity.presenter.saveAddress(province, city, area);
    }
}

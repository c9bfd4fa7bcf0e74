/*
 * Lists the units of the chosen building in a single-choice dialog and passes the pick to
 * UnitSelectListener; clicks before a building is chosen are ignored.
 */
package com.ralrotix.lotlibrary.ui.aboutcertification;

import android.view.View;

class UnitPickerClickListener implements View.OnClickListener {
    final AddCertificationActivity activity;

    UnitPickerClickListener(AddCertificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.selectedBuilding == null) return;
        activity.showSingleChoiceDialog("选择楼栋单元", activity.buildDescriptions(activity.units), new UnitSelectListener(
                this));
    }
}

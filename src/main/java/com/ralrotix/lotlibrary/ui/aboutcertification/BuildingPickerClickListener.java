/*
 * Opens a single-choice dialog of the fetched building descriptions and hands the chosen position
 * to BuildingSelectListener.
 */
package com.ralrotix.lotlibrary.ui.aboutcertification;

import android.view.View;

class BuildingPickerClickListener implements View.OnClickListener {
    final AddCertificationActivity activity;

    BuildingPickerClickListener(AddCertificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showSingleChoiceDialog("选择小区楼栋", activity.buildDescriptions(activity.buildings), new BuildingSelectListener(this));
    }
}

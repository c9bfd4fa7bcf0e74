/*
 * Shows the floors of the chosen unit in a single-choice dialog titled with the unit's description
 * and passes the choice to FloorSelectListener.
 */
package com.ralrotix.lotlibrary.ui.aboutcertification;

import android.view.View;

class FloorPickerClickListener implements View.OnClickListener {
    final AddCertificationActivity activity;

    FloorPickerClickListener(AddCertificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The click is ignored until a unit is chosen.
        if (activity.selectedUnit == null) return;
        activity.showSingleChoiceDialog("选择" + activity.selectedUnit.getDes() + "楼层", activity.buildDescriptions
                (activity.floors), new FloorSelectListener(this));
    }
}

/*
 * Lists the rooms of the chosen floor in a dialog titled with the floor's description and sends
 * the choice to RoomSelectListener; clicks before a floor is chosen are ignored.
 */
package com.ralrotix.lotlibrary.ui.aboutcertification;

import android.view.View;

class RoomPickerClickListener implements View.OnClickListener {
    final AddCertificationActivity activity;

    RoomPickerClickListener(AddCertificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.selectedFloor == null) return;
        activity.showSingleChoiceDialog("选择" + activity.selectedFloor.getDes() + "房间",
                activity.buildDescriptions(activity.rooms), new RoomSelectListener(this));
    }
}

/*
 * Records the chosen room, shows it and enables submit; no query follows, because the room is the
 * last level.
 */
package com.ralrotix.lotlibrary.ui.aboutcertification;

import com.ixdara.baselibrary.base.BaseActivity;

class RoomSelectListener implements BaseActivity.ItemSelectListener {
    private final RoomPickerClickListener parent;

    RoomSelectListener(RoomPickerClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onItemSelected(int position) {
        // The submit button stays enabled if a later reset clears the room, but
        // SubmitClickListener then returns early because selectedRoom is null.
        parent.activity.selectedRoom = parent.activity.rooms.get(position);
        parent.activity.binding.tvHouse.setText(parent.activity.selectedRoom.getDes());
        parent.activity.binding.btnSubmit.setEnabled(true);
    }
}

/*
 * Applies a floor choice and requests that floor's rooms at level 5; when the floor changes, the
 * chosen room is cleared first.
 */
package com.ralrotix.lotlibrary.ui.aboutcertification;

import com.ralrotix.lotlibrary.api.LotRetrofitLoader;
import com.ixdara.baselibrary.base.BaseActivity;

class FloorSelectListener implements BaseActivity.ItemSelectListener {
    private final FloorPickerClickListener parent;

    FloorSelectListener(FloorPickerClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onItemSelected(int position) {
        if (parent.activity.selectedFloor != null) {
            // Choosing the current floor again does nothing, so the room pick survives.
            if (parent.activity.floors.get(position).getId() == parent.activity.selectedFloor.getId())
                return;
            parent.activity.showContentDialog("请稍候", "正在加载数据");
            parent.activity.selectedFloor = parent.activity.floors.get(position);
            // resetFromLevel(1) clears only the room and leaves the building and unit as chosen.
            parent.activity.resetFromLevel(1);
        } else {
            parent.activity.showContentDialog("请稍候", "正在加载数据");
            parent.activity.selectedFloor = parent.activity.floors.get(position);
        }

        parent.activity.binding.tvFloor.setText(parent.activity.selectedFloor.getDes());
        // StructCallback(5) fills rooms and enables the room picker; until then tvHouse stays
        // disabled.
        LotRetrofitLoader.getInstance().queryCommunityStructure(parent.activity.floors.get(position).getId(), 5, parent.activity.newStructCallback(5));
    }
}

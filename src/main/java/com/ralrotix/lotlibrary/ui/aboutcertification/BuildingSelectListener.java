/*
 * Applies a building choice by recording it and clearing lower picks when it replaces an earlier
 * one. It then requests the units of that building at level 3.
 */
package com.ralrotix.lotlibrary.ui.aboutcertification;

import com.ralrotix.lotlibrary.api.LotRetrofitLoader;
import com.ixdara.baselibrary.base.BaseActivity;

class BuildingSelectListener implements BaseActivity.ItemSelectListener {
    private final BuildingPickerClickListener parent;

    BuildingSelectListener(BuildingPickerClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onItemSelected(int position) {
        // Picking the current building again returns before any dialog or request, so the unit,
        // floor and room picks are kept.
        if (parent.activity.selectedBuilding != null) {
            if (parent.activity.buildings.get(position).getId() == parent.activity.selectedBuilding.getId())
                return;
            parent.activity.showContentDialog("请稍候", "正在加载数据");
            parent.activity.selectedBuilding = parent.activity.buildings.get(position);
            // resetFromLevel(3) clears the unit, floor and room, because they belonged to the old
            // building.
            parent.activity.resetFromLevel(3);
        } else {
            // On a first pick nothing below is set yet, because the unit picker ignores clicks
            // until a building is chosen, so no reset is needed.
            parent.activity.showContentDialog("请稍候", "正在加载数据");
            parent.activity.selectedBuilding = parent.activity.buildings.get(position);
        }
        parent.activity.binding.tvBuilding.setText(parent.activity.selectedBuilding.getDes());
        // StructCallback(3) stores the reply in units and closes the loading dialog.
        LotRetrofitLoader.getInstance().queryCommunityStructure(parent.activity.buildings.get(position).getId(), 3, parent.activity.newStructCallback(3));
    }
}

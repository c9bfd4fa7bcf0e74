/*
 * Applies a unit choice and fetches that unit's floors at level 4; when the unit changes, the
 * floor and room are cleared first.
 */
package com.ralrotix.lotlibrary.ui.aboutcertification;

import com.ralrotix.lotlibrary.api.LotRetrofitLoader;
import com.ixdara.baselibrary.base.BaseActivity;

class UnitSelectListener implements BaseActivity.ItemSelectListener {
    private final UnitPickerClickListener parent;

    UnitSelectListener(UnitPickerClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onItemSelected(int position) {
        if (parent.activity.selectedUnit != null) {
            // Picking the current unit again returns at once and keeps the floor and room.
            if (parent.activity.units.get(position).getId() == parent.activity.selectedUnit.getId())
                return;
            parent.activity.showContentDialog("请稍候", "正在加载数据");
            parent.activity.selectedUnit = parent.activity.units.get(position);
            // resetFromLevel(2) disables the floor and room pickers and nulls both picks.
            parent.activity.resetFromLevel(2);
        } else {
            parent.activity.showContentDialog("请稍候", "正在加载数据");
            parent.activity.selectedUnit = parent.activity.units.get(position);
        }

        parent.activity.binding.tvUnits.setText(parent.activity.selectedUnit.getDes());
        // StructCallback(4) fills floors and enables the floor picker again.
        LotRetrofitLoader.getInstance().queryCommunityStructure(parent.activity.units.get(position).getId(), 4, parent.activity.newStructCallback(4));
    }
}

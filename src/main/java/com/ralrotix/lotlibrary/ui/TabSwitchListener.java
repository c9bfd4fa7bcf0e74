/*
 * Switches ChangeBindActivity between its village and device tabs. Each selection shows a loading
 * dialog, makes one list container visible and hides the other, then starts that tab's load; the
 * list callbacks close the dialog.
 */
package com.ralrotix.lotlibrary.ui;

import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.View;

class TabSwitchListener implements TabLayout.OnTabSelectedListener {
    final ChangeBindActivity activity;

    TabSwitchListener(ChangeBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The dialog opens before the branch, so both the village and the device paths rely on
        // their load to dismiss it.
        this.activity.showContentDialog("", "正在加载数据");
        // The tab is chosen by comparing its title text with a literal, so renaming that tab title
        // sends it down the device branch.
        if (TextUtils.equals(tab.getText().toString(), "切换小区")) {
            this.activity.binding.villageScroll.setVisibility(View.VISIBLE);
            if (this.activity.binding.hourseList.getVisibility() == View.VISIBLE) {
                this.activity.binding.hourseList.setVisibility(View.GONE);
            }
            this.activity.loadBoundHouses();
        } else {
            this.activity.binding.hourseList.setVisibility(View.VISIBLE);
            if (this.activity.binding.villageScroll.getVisibility() == View.VISIBLE) {
                this.activity.binding.villageScroll.setVisibility(View.GONE);
            }
            this.activity.loadDevices();
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    /**
     * Reselecting the current tab does nothing, so tapping it again does not reload.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}

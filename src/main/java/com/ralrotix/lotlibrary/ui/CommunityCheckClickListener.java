/*
 * Saves the chosen community as JSON under the key communityinfo, posts the tapped item on the
 * default EventBus and closes the activity.
 */
package com.ralrotix.lotlibrary.ui;

import android.view.View;

import com.ralrotix.lotlibrary.module.VillageBean;
import com.ixdara.baselibrary.util.SharedPrefsUtil;

class CommunityCheckClickListener implements View.OnClickListener {

    final CommunityCheckAdapter adapter;
    final int position;
    final VillageBean village;

    CommunityCheckClickListener(
        CommunityCheckAdapter adapter, int position, VillageBean village) {
        this.adapter = adapter;
        this.position = position;
        this.village = village;
    }

    @Override public void onClick(View v) {
        // The saved JSON is taken from activity.bound at the row position, not from the item
        // passed in, so the position must index that list.
        SharedPrefsUtil.putString(
            adapter.activity, "communityinfo",
            new com.google.gson.Gson().toJson(adapter.activity.bound.get(position)));
        org.greenrobot.eventbus.EventBus.getDefault().post(village);
        adapter.activity.finish();
    }
}

/*
 * Saves the tapped community as JSON under the key communityinfo, posts it on the default EventBus
 * and finishes the activity. Unlike CommunityCheckClickListener, it serialises the item itself
 * rather than looking the item up by position.
 */
package com.ralrotix.lotlibrary.ui;

import android.view.View;

import com.ralrotix.lotlibrary.module.VillageBean;
import com.ixdara.baselibrary.util.SharedPrefsUtil;

class CommunityItemClickListener implements View.OnClickListener {

    final CommunityListAdapter adapter;
    final VillageBean village;

    CommunityItemClickListener(CommunityListAdapter adapter, VillageBean village) {
        this.adapter = adapter;
        this.village = village;
    }

    @Override public void onClick(View v) {
        SharedPrefsUtil.putString(
            adapter.activity, "communityinfo", new com.google.gson.Gson().toJson(village));
        org.greenrobot.eventbus.EventBus.getDefault().post(village);
        adapter.activity.finish();
    }
}

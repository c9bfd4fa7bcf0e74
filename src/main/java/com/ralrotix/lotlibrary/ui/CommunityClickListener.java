/*
 * Applies a community choice made in ChooseCommunityActivity. It stores the bean as the current
 * community in preferences and in StringHolder, appends it to a recent-communities list, notifies
 * subscribers when the activity was opened for a change or first setup, and always closes the
 * activity.
 */
package com.ralrotix.lotlibrary.ui;

import android.view.View;

import com.google.gson.Gson;
import com.ralrotix.lotlibrary.module.VillageBean;
import com.ixdara.baselibrary.util.SharedPrefsUtil;
import com.ixdara.baselibrary.util.StringHolder;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

class CommunityClickListener implements View.OnClickListener {
    final CommunityAdapter adapter;
    final VillageBean bean;

    CommunityClickListener(CommunityAdapter adapter, VillageBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        SharedPrefsUtil.putString(this.adapter.activity, "communityinfo", new Gson().toJson(this.bean));
        StringHolder.value = new Gson().toJson(this.bean);
        // A missing "listcommunityinfo" entry yields a default list, and excludeCurrent filters it
        // before the size check.
        ArrayList<VillageBean> communityList = SharedPrefsUtil.getListDefault(this.adapter.activity, "listcommunityinfo", new VillageListToken().getType());
        communityList = this.adapter.activity.excludeCurrent(communityList);
        // keep at most five recently chosen communities: the oldest is dropped
        if (communityList.size() == 5) {
            communityList.remove(0);
        }
        // Example: stored [A,B,C,D,E] and choosing F drops A and saves [B,C,D,E,F]. A list of four
        // simply grows to five.
        communityList.add(this.bean);
        SharedPrefsUtil.putList(this.adapter.activity, "listcommunityinfo", communityList);
        // The event is posted only in change or first-run mode; otherwise the choice is just
        // persisted before finish.
        if (this.adapter.activity.isChange || this.adapter.activity.isFirst) {
            EventBus.getDefault().post(this.bean);
        }
        this.adapter.activity.finish();
    }
}

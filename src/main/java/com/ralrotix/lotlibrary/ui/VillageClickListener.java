/*
 * Handles a tap on a VillageAdapter row: the bean is stored as JSON under "communityinfo" and then
 * posted on the default EventBus.
 */
package com.ralrotix.lotlibrary.ui;

import android.view.View;

import com.google.gson.Gson;
import com.ralrotix.lotlibrary.module.VillageBean;
import com.ixdara.baselibrary.util.SharedPrefsUtil;

import org.greenrobot.eventbus.EventBus;

class VillageClickListener implements View.OnClickListener {
    final VillageAdapter adapter;
    final VillageBean bean;

    VillageClickListener(VillageAdapter adapter, VillageBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        SharedPrefsUtil.putString(this.adapter.activity, "communityinfo", new Gson().toJson(this.bean));
        // No finish follows here, so the surrounding screen stays open after the post.
        EventBus.getDefault().post(this.bean);
    }
}

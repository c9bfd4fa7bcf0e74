/*
 * Handles taps on ChangeBindActivity's bound-village list. The tapped village is saved as JSON
 * under the "communityinfo" preference before it is posted on the default EventBus, and the
 * activity stays open.
 */
package com.ralrotix.lotlibrary.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.ixdara.baselibrary.util.SharedPrefsUtil;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import org.greenrobot.eventbus.EventBus;

class BoundVillageItemClickListener implements MultiItemTypeAdapter.OnItemClickListener {
    final ChangeBindActivity activity;

    BoundVillageItemClickListener(ChangeBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
        SharedPrefsUtil.putString(this.activity, "communityinfo", new Gson().toJson(this.activity.villageList.get(position)));
        EventBus.getDefault().post(this.activity.villageList.get(position));
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Returning false leaves long presses unconsumed, so they fall through to default
        // handling.
        return false;
    }
}

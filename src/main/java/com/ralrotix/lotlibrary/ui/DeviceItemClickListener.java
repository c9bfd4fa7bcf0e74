/*
 * Handles taps on ChangeBindActivity's door-device list. The selected LockDeviceBean is saved as
 * JSON under "devicesInfo", posted on EventBus, and then the activity is finished.
 */
package com.ralrotix.lotlibrary.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.ralrotix.lotlibrary.module.LockDeviceBean;
import com.ixdara.baselibrary.util.SharedPrefsUtil;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import org.greenrobot.eventbus.EventBus;

class DeviceItemClickListener implements MultiItemTypeAdapter.OnItemClickListener {
    final ChangeBindActivity activity;

    DeviceItemClickListener(ChangeBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
        LockDeviceBean deviceBean = this.activity.deviceList.get(position);
        SharedPrefsUtil.putString(this.activity, "devicesInfo", new Gson().toJson(deviceBean));
        EventBus.getDefault().post(deviceBean);
        // Unlike the village list, choosing a device closes the screen right after the post.
        this.activity.finish();
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }
}

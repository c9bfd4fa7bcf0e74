/*
 * Shows lock devices in ChangeBindActivity with a checked box on the device whose id matches the
 * activity's current lock device id.
 */
package com.ralrotix.lotlibrary.ui;

import android.content.Context;

import com.ralrotix.lotlibrary.R;
import com.ralrotix.lotlibrary.module.LockDeviceBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

class DeviceListAdapter extends CommonAdapter<LockDeviceBean> {
    final ChangeBindActivity activity;
    int selectedDeviceId;

    DeviceListAdapter(ChangeBindActivity activity, Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
        this.activity = activity;
        // The selected id is read once here; if it changes later, the marks stay stale until a new
        // adapter is built.
        this.selectedDeviceId = this.activity.getLockDeviceId();
    }

    @Override
    protected void convert(ViewHolder holder, LockDeviceBean deviceBean, int position) {
        holder.setText(R.id.tv_desc, deviceBean.getDes());
        // The device id is converted to Integer and unboxed for a numeric comparison. Example: did
        // 12 with selectedDeviceId 12 shows the checked box; every other row shows the unchecked
        // box.
        if (Integer.valueOf(deviceBean.getDid()) == selectedDeviceId) {
            holder.setImageResource(R.id.iv_checkstate, R.mipmap.lot_checkedbox);
        } else {
            holder.setImageResource(R.id.iv_checkstate, R.mipmap.lot_uncheckbox);
        }
    }
}

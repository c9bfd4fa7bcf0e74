/*
 * Draws villages in ChangeBindActivity with a checkbox marking the one whose id equals the
 * activity's current store id. It uses the same row layout as VillageAdapter but keeps the check
 * state visible.
 */
package com.ralrotix.lotlibrary.ui;

import android.content.Context;
import android.view.View;

import com.ralrotix.lotlibrary.R;
import com.ralrotix.lotlibrary.module.VillageBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

class VillageCheckAdapter extends CommonAdapter<VillageBean> {
    final ChangeBindActivity activity;
    int selectedVillageId;

    VillageCheckAdapter(ChangeBindActivity activity, Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
        this.activity = activity;
        // The selected id is taken once from getStoreName() at construction; later changes are not
        // reflected until the adapter is rebuilt.
        this.selectedVillageId = this.activity.getStoreName().getId();
    }

    @Override
    protected void convert(ViewHolder holder, VillageBean villageBean, int position) {
        holder.setImageResource(R.id.iv_icon, R.drawable.ic_lot_village);
        holder.setText(R.id.tv_desc, villageBean.getDes());
        holder.getView(R.id.tv_address).setVisibility(View.VISIBLE);
        holder.setText(R.id.tv_address, villageBean.getPos());
        // Ids are compared as primitives. Example: selected id 7 checks only the row whose getId()
        // is 7.
        if (villageBean.getId() == selectedVillageId) {
            holder.setImageResource(R.id.iv_checkstate, R.mipmap.lot_checkedbox);
        } else {
            holder.setImageResource(R.id.iv_checkstate, R.mipmap.lot_uncheckbox);
        }
    }
}

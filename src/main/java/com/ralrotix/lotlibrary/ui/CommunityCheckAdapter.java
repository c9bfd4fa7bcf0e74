/*
 * Renders each community as a row with an icon, a description and an address. The row whose id
 * matches the activity's stored community gets a checked box, and every other row gets an empty
 * box. Tapping a row hands its position and item to CommunityCheckClickListener.
 */
package com.ralrotix.lotlibrary.ui;

import android.content.Context;
import android.view.View;

import com.ralrotix.lotlibrary.R;
import com.ralrotix.lotlibrary.module.VillageBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

class CommunityCheckAdapter extends CommonAdapter<VillageBean> {

    final ChooseCommunityActivity activity;

    CommunityCheckAdapter(ChooseCommunityActivity activity, Context context, int layoutId, List<VillageBean> datas) {
        super(context, layoutId, datas);
        this.activity = activity;
    }

    @Override protected void convert(ViewHolder holder, VillageBean item, int position) {
        holder.setImageResource(R.id.iv_icon, R.drawable.ic_lot_village);
        holder.setText(R.id.tv_desc, item.getDes());
        holder.getView(R.id.tv_address).setVisibility(View.VISIBLE);
        holder.setText(R.id.tv_address, item.getPos());

        VillageBean selection = activity.getStoreName();
        // With no stored community the id -1 is used, so no row is checked unless an item's id is
        // also -1.
        int selectedId = selection == null ? -1 : selection.getId();
        if (item.getId() == selectedId) {
            holder.setImageResource(R.id.iv_checkstate, R.mipmap.lot_checkedbox);
        } else {
            holder.setImageResource(R.id.iv_checkstate, R.mipmap.lot_uncheckbox);
        }
        // A new listener is built on every bind so that it carries the current position, which it
        // uses to index the activity's bound list.
        holder.itemView.setOnClickListener(new CommunityCheckClickListener(this, position, item));
    }
}

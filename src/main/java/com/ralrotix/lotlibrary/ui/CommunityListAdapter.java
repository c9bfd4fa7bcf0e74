/*
 * Shows search-result communities as rows with an icon, a description and an address, with the
 * check-state image hidden. Each row gets a CommunityItemClickListener, which picks that item and
 * closes the activity.
 */
package com.ralrotix.lotlibrary.ui;

import android.content.Context;
import android.view.View;

import com.ralrotix.lotlibrary.R;
import com.ralrotix.lotlibrary.module.VillageBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

class CommunityListAdapter extends CommonAdapter<VillageBean> {

    final ChooseCommunityActivity activity;

    CommunityListAdapter(ChooseCommunityActivity activity, Context context, int layoutId, List<VillageBean> datas) {
        super(context, layoutId, datas);
        this.activity = activity;
    }

    @Override protected void convert(ViewHolder holder, VillageBean item, int position) {
        holder.setImageResource(R.id.iv_icon, R.drawable.ic_lot_village);
        holder.setText(R.id.tv_desc, item.getDes());
        holder.getView(R.id.tv_address).setVisibility(View.VISIBLE);
        holder.setText(R.id.tv_address, item.getPos());
        // Rows here never show a selection mark, whereas CommunityCheckAdapter sets an image in
        // the same view id.
        holder.getView(R.id.iv_checkstate).setVisibility(View.GONE);
        holder.itemView.setOnClickListener(new CommunityItemClickListener(this, item));
    }
}

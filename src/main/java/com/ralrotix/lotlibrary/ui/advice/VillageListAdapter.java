/*
 * Binds each village row in ChooseVillageActivity with its description and position text, hides
 * the check mark and shows the address line. It attaches a click listener that returns that
 * village as the activity's result.
 */
package com.ralrotix.lotlibrary.ui.advice;

import android.content.Context;
import android.view.View;

import com.ralrotix.lotlibrary.R;
import com.ralrotix.lotlibrary.module.VillageBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

class VillageListAdapter extends CommonAdapter<VillageBean> {
    final ChooseVillageActivity activity;

    VillageListAdapter(ChooseVillageActivity activity, Context context, int layoutId, List<VillageBean> datas) {
        super(context, layoutId, datas);
        this.activity = activity;
    }

    @Override
    protected void convert(ViewHolder holder, VillageBean village, int position) {
        // Visibility is set on every bind, because a recycled row may carry the state of an
        // earlier one.
        holder.getView(R.id.iv_checkstate).setVisibility(View.GONE);

        holder.getView(R.id.tv_address).setVisibility(View.VISIBLE);
        holder.setText(R.id.tv_desc, village.getDes());
        holder.setText(R.id.tv_address, village.getPos());

        holder.itemView.setOnClickListener(new VillageItemClickListener(this, village));
    }
}

package com.ralrotix.lotlibrary.ui;

import android.content.Context;
import android.view.View;

import com.ralrotix.lotlibrary.R;
import com.ralrotix.lotlibrary.module.VillageBean;
import com.zhy.a.a.a_2;
import com.zhy.a.a.a.c_2;

import java.util.List;

/**
 * Village rows without a checkbox; tapping a row picks that village directly.
 */
class CommunityListAdapter extends a_2<VillageBean> {

    final ChooseCommunityActivity activity;

    CommunityListAdapter(ChooseCommunityActivity activity, Context context, int layoutId, List<VillageBean> datas) {
        super(context, layoutId, datas);
        this.activity = activity;
    }

    @Override protected void a(c_2 holder, VillageBean item, int position) {
        holder.b(R.id.iv_icon, R.drawable.ic_lot_village);
        holder.a(R.id.tv_desc, item.getDes());
        holder.c(R.id.tv_address).setVisibility(View.VISIBLE);
        holder.a(R.id.tv_address, item.getPos());
        // The check icon is hidden because this list marks no selection.
        holder.c(R.id.iv_checkstate).setVisibility(View.GONE);
        holder.a.setOnClickListener(new CommunityItemClickListener(this, item));
    }
}

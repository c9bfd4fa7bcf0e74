package com.ralrotix.lotlibrary.ui.advice;

import android.content.Context;
import android.view.View;

import com.ralrotix.lotlibrary.R;
import com.ralrotix.lotlibrary.module.VillageBean;
import com.zhy.a.a.a_2;
import com.zhy.a.a.a.c_2;

import java.util.List;

/**
 * Rows of villages the user can pick from.
 */
class VillageListAdapter extends a_2<VillageBean> {
    final ChooseVillageActivity activity;

    VillageListAdapter(ChooseVillageActivity activity, Context context, int layoutId, List<VillageBean> datas) {
        super(context, layoutId, datas);
        this.activity = activity;
    }

    @Override
    protected void a(c_2 holder, VillageBean village, int position) {
        // The check mark is always hidden and the address always shown. Both are set on each bind
        // because rows are recycled.
        holder.c(R.id.iv_checkstate).setVisibility(View.GONE);

        holder.c(R.id.tv_address).setVisibility(View.VISIBLE);
        holder.a(R.id.tv_desc, village.getDes());
        holder.a(R.id.tv_address, village.getPos());

        holder.a.setOnClickListener(new VillageItemClickListener(this, village));
    }
}

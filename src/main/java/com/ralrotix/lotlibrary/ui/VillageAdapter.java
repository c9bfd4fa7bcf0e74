/*
 * Draws bound villages in ChangeBindActivity with an item layout shared with the device rows. The
 * address is shown, the checkbox is hidden, and each row gets a VillageClickListener for its bean.
 */
package com.ralrotix.lotlibrary.ui;

import android.content.Context;
import android.view.View;

import com.ralrotix.lotlibrary.R;
import com.ralrotix.lotlibrary.module.VillageBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

class VillageAdapter extends CommonAdapter<VillageBean> {
    final ChangeBindActivity activity;

    VillageAdapter(ChangeBindActivity activity, Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
        this.activity = activity;
    }

    @Override
    protected void convert(ViewHolder holder, VillageBean villageBean, int position) {
        holder.setImageResource(R.id.iv_icon, R.drawable.ic_lot_village);
        holder.setText(R.id.tv_desc, villageBean.getDes());
        // The layout is shared, so the address view is forced visible and the checkbox forced gone
        // on every bind rather than relying on XML defaults.
        holder.getView(R.id.tv_address).setVisibility(View.VISIBLE);
        holder.setText(R.id.tv_address, villageBean.getPos());
        holder.getView(R.id.iv_checkstate).setVisibility(View.GONE);
        // The listener is rebuilt on each bind so a recycled row reports the bean it now shows.
        holder.itemView.setOnClickListener(new VillageClickListener(this, villageBean));
    }
}

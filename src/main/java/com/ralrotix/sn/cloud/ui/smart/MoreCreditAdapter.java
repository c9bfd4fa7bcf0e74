/*
 * Binds each mobile recharge option for MoreCreditActivity. A row shows the face amount in yuan
 * and the price formatted by the activity, and a tap hands the item to the activity's pay dialog.
 */
package com.ralrotix.sn.cloud.ui.smart;

import android.content.Context;
import android.view.View;

import com.ralrotix.sn.cloud.R;
import com.ralrotix.sn.cloud.moudle.MobileRecharge;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

class MoreCreditAdapter extends CommonAdapter<MobileRecharge.ResultBean.ListBean> {
    /**
     * Supplies the price formatting and holds the contactsLoaded and selectedBean state used by
     * taps.
     */
    final MoreCreditActivity activity;

    MoreCreditAdapter(MoreCreditActivity activity, Context context, int layoutId, List datas) {
    super(context, layoutId, datas);
    this.activity = activity;
    }

    @Override
    protected void convert(ViewHolder holder, MobileRecharge.ResultBean.ListBean item, int position) {
        // The amount is shown unformatted, followed by the unit.
        holder.setText(R.id.item_tv_money, item.getAmount() + " 元");
        holder.setText(R.id.item_tv_price, "售价 " + activity.formatAmount(item.getPrice()));
        // A new listener is set on each bind, so a recycled row always acts on its current item.
        holder.itemView.setOnClickListener(view -> onBuyClick(item, view));
    }

    private void onBuyClick(MobileRecharge.ResultBean.ListBean item, View v) {
        // Taps are ignored until contactsLoaded is true. The item is recorded before showPayDialog
        // runs.
        if (activity.contactsLoaded) {
            activity.selectedBean = item;
            activity.showPayDialog();
        }
    }

}

/*
 * Binds each notice row to its title, its time and its community text. It also sets a row click
 * listener that carries the bound notice to the details screen.
 */
package com.ralrotix.lotlibrary.ui.advice;

import android.content.Context;

import com.ralrotix.lotlibrary.R;
import com.ralrotix.lotlibrary.module.NoticeBean;

import java.util.List;

class NoticeAdapter extends com.zhy.adapter.recyclerview.CommonAdapter<NoticeBean.ResultBean> {

    final NoticeActivity activity;

    NoticeAdapter(NoticeActivity activity, Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
        this.activity = activity;
    }

    @Override
    protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, NoticeBean.ResultBean item, int position) {
        holder.setText(R.id.item_tv_title, item.getTitle());
        holder.setText(R.id.item_tv_date, item.getTime());
        holder.setText(R.id.item_tv_adress, "小区：" + item.getDes());
        // A fresh listener is set on every bind, so a recycled row always opens the notice it
        // currently shows.
        holder.itemView.setOnClickListener(new NoticeItemClickListener(this, item));
    }
}

/*
 * Binds each HourseBindedBean.BindBean of the house list into a row showing a location icon, the
 * description, the position and the detail text. The activity's needChoose flag picks one of two
 * row modes. In choose mode a tap on the whole row returns that bean through
 * BindedHouseSelectListener. Otherwise an unbind icon is shown, and tapping it opens the unbind
 * screen through BindedHouseUnbindListener.
 */
package com.ralrotix.lotlibrary.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrotix.lotlibrary.R;
import com.ralrotix.lotlibrary.module.HourseBindedBean;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.List;

class BindedHouseAdapter extends CommonAdapter<HourseBindedBean.BindBean> {
    final BindedHourseActivity activity;

    BindedHouseAdapter(BindedHourseActivity activity, Context context, int layoutId, List<HourseBindedBean.BindBean> datas) {
        super(context, layoutId, datas);
        this.activity=activity;
    }

    @Override
    protected void convert(ViewHolder holder, HourseBindedBean.BindBean bindBean, int position) {
        ImageView locImg=holder.getView(R.id.iv_icon);
        locImg.setImageResource(R.drawable.ic_lot_community_loc);
        holder.setText(R.id.tv_commuinty_name, bindBean.getDes());
        holder.setText(R.id.tv_commuinty_address, bindBean.getPos());

        TextView details = holder.getView(R.id.tv_commuinty_details);
        details.setVisibility(View.VISIBLE);
        holder.setText(R.id.tv_commuinty_details, bindBean.getDet());

        // needChoose is read on every bind, so a change to it applies to rows bound after the
        // change.
        if(activity.needChoose) {
            holder.itemView.setOnClickListener(new BindedHouseSelectListener(this, bindBean));
        }else {
            ImageView iv_unbind = (ImageView) holder.getView(R.id.iv_unbind);
            iv_unbind.setVisibility(View.VISIBLE);
            // Beans flagged by markUnbind (isUnbind true) get the lot_bind image and bound beans
            // get the unbind icon, so one list shows both states.
            iv_unbind.setImageResource(bindBean.isUnbind()? R.mipmap.lot_bind : R.drawable.ic_lot_unbind);
            iv_unbind.setOnClickListener(new BindedHouseUnbindListener(this, bindBean));
        }
    }
}

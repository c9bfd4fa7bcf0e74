/*
 * Fills one maintenance request row. A type code picks the label, colour and icon. The
 * description, the first part of the time, the reply state and the message text are then set. The
 * comma-separated image field fills up to three thumbnails, each loaded from the image download
 * endpoint with type 1. Rows come from MaintenanceActivity's list, and the activity supplies the
 * Glide context and the resources for the default colour.
 */
package com.ralrotix.lotlibrary.ui.advice;

import com.ixdara.baselibrary.api.BaseApi;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ralrotix.lotlibrary.R;
import com.ralrotix.lotlibrary.module.MaintenanceBean;

import java.util.List;

class MaintenanceAdapter extends com.zhy.adapter.recyclerview.CommonAdapter<MaintenanceBean.ResultBean> {

    final MaintenanceActivity activity;

    MaintenanceAdapter(MaintenanceActivity activity, Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
        this.activity = activity;
    }

    @Override
    protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, MaintenanceBean.ResultBean item, int position) {
        String type;
        int color;
        int drawable;
        // Type 3 and type 2 have their own label, colour and icon. Every other value, including 1
        // (house, as AddMaintainActivity sends it), shows as house repair.
        if (item.getType() == 3) {
            // 公共设施问题
            type = "公共设施问题";
            color = Color.parseColor("#C70538");
            drawable=R.mipmap.lot_maintenance_commonality;
        } else if (item.getType() == 2) {
            // 水电燃气问题
            type = "水电燃气问题";
            color = Color.parseColor("#01A643");
            drawable=R.mipmap.lot_maintenance_waterandelectricity;
        } else {
            // 房屋维修问题
            type = "房屋维修问题";
            color = activity.getResources().getColor(R.color.cyan);
            drawable=R.mipmap.lot_maintenance_hourse;
        }
        holder.setText(R.id.item_tv_type, type);
        holder.setTextColor(R.id.item_tv_type, color);
        holder.setImageResource(R.id.item_iv_type, drawable);
        holder.setText(R.id.item_tv_des, item.getDes());
        // Only the first ten characters of the time string are shown, so the value must be at
        // least ten characters long.
        holder.setText(R.id.item_tv_date,item.getTime().substring(0,10));
        // Status 0 reads as not replied. Every other value reads as replied, not only 1.
        holder.setText(R.id.item_tv_status, "回复：" + (item.getStatus() == 0 ? "未回复" : "已回复"));
        holder.setText(R.id.item_tv_msg, item.getCnt());

        // show images
        if (item.getImg().length() == 0) {
            // An empty image field hides the whole image row. Recycled rows would otherwise keep
            // the thumbnails of an earlier item.
            holder.setVisible(R.id.rl_imgs, false);
        } else {
            holder.setVisible(R.id.rl_imgs, true);
            // Example: "a.jpg,b.jpg" splits into two entries, so the first two slots are filled
            // and the third is set INVISIBLE. INVISIBLE keeps its space in the layout.
            String strArr[] = item.getImg().split(",");
            if (strArr.length==1){
                ImageView one = (ImageView) holder.getView(R.id.iv_advice_1);
                // Each raw path becomes BASE_URL + "ci/user/img/dl?path=" + path + "&type=1". For
                // example, a.jpg becomes BASE_URL + "ci/user/img/dl?path=a.jpg&type=1".
                strArr[0] = BaseApi.BASE_URL + "ci/user/img/dl?path=" + strArr[0] + "&type=1";
                Glide.with(activity).load(strArr[0]).into(one);
                holder.getView(R.id.iv_advice_1).setVisibility(View.VISIBLE);
                // Every visibility is set on each bind, because a recycled row may still show
                // slots from an item with more images.
                holder.getView(R.id.iv_advice_2).setVisibility(View.INVISIBLE);
                holder.getView(R.id.iv_advice_3).setVisibility(View.INVISIBLE);
            }else if (strArr.length==2){
                ImageView one = (ImageView) holder.getView(R.id.iv_advice_1);
                ImageView two = (ImageView) holder.getView(R.id.iv_advice_2);
                strArr[0] = BaseApi.BASE_URL + "ci/user/img/dl?path=" + strArr[0] + "&type=1";
                strArr[1] = BaseApi.BASE_URL + "ci/user/img/dl?path=" + strArr[1] + "&type=1";
                Glide.with(activity).load(strArr[0]).into(one);
                Glide.with(activity).load(strArr[1]).into(two);
                holder.getView(R.id.iv_advice_1).setVisibility(View.VISIBLE);
                holder.getView(R.id.iv_advice_2).setVisibility(View.VISIBLE);
                holder.getView(R.id.iv_advice_3).setVisibility(View.INVISIBLE);
            }else{
                ImageView one = (ImageView) holder.getView(R.id.iv_advice_1);
                ImageView two = (ImageView) holder.getView(R.id.iv_advice_2);
                ImageView third = (ImageView) holder.getView(R.id.iv_advice_3);
                strArr[0] = BaseApi.BASE_URL + "ci/user/img/dl?path=" + strArr[0] + "&type=1";
                strArr[1] = BaseApi.BASE_URL + "ci/user/img/dl?path=" + strArr[1] + "&type=1";
                strArr[2] = BaseApi.BASE_URL + "ci/user/img/dl?path=" + strArr[2] + "&type=1";
                Glide.with(activity).load(strArr[0]).into(one);
                Glide.with(activity).load(strArr[1]).into(two);
                Glide.with(activity).load(strArr[2]).into(third);
                holder.getView(R.id.iv_advice_1).setVisibility(View.VISIBLE);
                holder.getView(R.id.iv_advice_2).setVisibility(View.VISIBLE);
                holder.getView(R.id.iv_advice_3).setVisibility(View.VISIBLE);
            }

        }
    }
}

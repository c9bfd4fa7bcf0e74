/*
 * Binds one certification per row, joining the village, building, unit, floor and house names into
 * one room label and turning the audit code into a status word.
 */
package com.ralrotix.lotlibrary.ui.aboutcertification;

import android.content.Context;

import com.ralrotix.lotlibrary.R;
import com.ralrotix.lotlibrary.module.OwnerCertification;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

class OwnerListAdapter extends CommonAdapter<OwnerCertification> {
    private final OwnerCertificationActivity activity;

    /**
     * The raw List is passed straight to the base adapter, so rows come from the activity's own
     * list.
     */
    OwnerListAdapter(OwnerCertificationActivity activity, Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
        this.activity = activity;
    }

    @Override
    protected void convert(ViewHolder holder, OwnerCertification model, int position) {
        holder.setText(R.id.item_tv_house, "房间：" + model.getVillageName() + model.getBuildingName()
                + model.getUnitName() + model.getFloorName() + model.getHouseName());
        holder.setText(R.id.item_tv_name, "业主：" + model.getOwnerName());
        holder.setText(R.id.item_tv_phone, "手机：" + model.getPhoneOne());

        String state;
        // Audit 1 reads as passed and 2 as not passed; every other value, including 0, shows as
        // under review.
        switch (model.getAudit()) {
            case 1:
                state = "已通过";
                break;
            case 2:
                state = "未通过";
                break;
            default:
                state = "审核中";
                break;
        }
        holder.setText(R.id.item_tv_state, "状态：" + state);
        // A null reason prints as an empty string instead of the word null that string
        // concatenation would produce.
        holder.setText(R.id.item_tv_reason, "理由：" + (model.getReason() == null ? "" : model.getReason()));
        holder.setText(R.id.item_tv_date, "申请时间：" + model.getCreateTime());
    }
}

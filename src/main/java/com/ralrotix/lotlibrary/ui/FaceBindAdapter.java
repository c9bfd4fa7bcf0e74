package com.ralrotix.lotlibrary.ui;

import android.content.Context;

import com.ralrotix.lotlibrary.R;
import com.ralrotix.lotlibrary.module.FaceListResult;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 人脸列表适配器
 */
class FaceBindAdapter extends CommonAdapter<FaceListResult.BindBean> {
    final FaceActivity activity;

    FaceBindAdapter(FaceActivity activity, Context context, int layoutId, List<FaceListResult.BindBean> datas) {
        super(context, layoutId, datas);
        this.activity = activity;
    }

    @Override
    protected void convert(ViewHolder holder, FaceListResult.BindBean o, int i) {
        if (o.getIsusing() == 0) {
            holder.setImageResource(R.id.iv_state, R.mipmap.lot_face_available);
        } else {
            holder.setImageResource(R.id.iv_state, R.mipmap.lot_face_invalid);
        }
        holder.setText(R.id.tv_commuinty_name, o.getDet());
        holder.setText(R.id.tv_commuinty_details, o.getPos());
        holder.setText(R.id.tv_commuinty_address, o.getDes());
        holder.getView(R.id.iv_state).setOnClickListener(new FaceItemClickListener(this, o));
    }

}

/*
 * Binds each face record to a row of the face list, filling the name, position and description
 * text and a state icon. It wires that icon to a listener that loads the face's image into the
 * activity's detail view.
 */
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
    protected void convert(ViewHolder holder, FaceListResult.BindBean bindBean, int position) {
        // An isusing value of 0 gets the available icon; any other value, not only 1, gets the
        // invalid icon.
        if (bindBean.getIsusing() == 0) {
            holder.setImageResource(R.id.iv_state, R.mipmap.lot_face_available);
        } else {
            holder.setImageResource(R.id.iv_state, R.mipmap.lot_face_invalid);
        }
        holder.setText(R.id.tv_commuinty_name, bindBean.getDet());
        holder.setText(R.id.tv_commuinty_details, bindBean.getPos());
        holder.setText(R.id.tv_commuinty_address, bindBean.getDes());
        holder.getView(R.id.iv_state).setOnClickListener(new FaceItemClickListener(this, bindBean));
    }

}

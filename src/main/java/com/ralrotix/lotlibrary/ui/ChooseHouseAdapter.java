/*
 * Binds each family-bind record to a list row, showing its detail text and a line made of position
 * plus description with the description tinted. It also makes the whole row open the business
 * binding screen for that house.
 */
package com.ralrotix.lotlibrary.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.ralrotix.lotlibrary.R;
import com.ralrotix.lotlibrary.module.FamilyBindInfo;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 绑定房间列表列表Adapter
 */
class ChooseHouseAdapter extends CommonAdapter<FamilyBindInfo> {
    final ChooseHourseActivity activity;

    ChooseHouseAdapter(ChooseHourseActivity activity, Context context, int layoutId, List<FamilyBindInfo> datas) {
        super(context, layoutId, datas);
        this.activity = activity;
    }

    @Override
    protected void convert(ViewHolder holder, final FamilyBindInfo info, int position) {
        holder.setText(R.id.tv_desc, info.getDet());
        // The description is appended last so its span can be found from the end: with pos "A1"
        // and des "Room" the text is "A1  Room", 8 characters long, and the tint covers indexes 4
        // to 8.
        Spannable s = new SpannableString(info.getPos() + "  " + info.getDes());
        s.setSpan(new ForegroundColorSpan(Color.parseColor("#1FB5B5")),
                s.length() - info.getDes().length(), s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView textView = (TextView) holder.getView(R.id.tv_address);
        textView.setText(s);
        holder.itemView.setOnClickListener(new ChooseHouseClickListener(this, info));
    }

}

/*
 * Binds each user of one house to a row with phone, user name and an unbind button that opens the
 * unbind screen for that user. The button is hidden on the row whose rid equals the current user's
 * community id.
 */
package com.ralrotix.lotlibrary.ui;

import android.content.Context;
import android.view.View;

import com.ralrotix.lotlibrary.R;
import com.ralrotix.lotlibrary.module.FamilyDataBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

class FamilyPersonAdapter extends CommonAdapter<FamilyDataBean.UsersBean> {
    final FamilyHouseAdapter parent;
    final FamilyDataBean house;

    FamilyPersonAdapter(FamilyHouseAdapter parent, Context context, int layoutId, List<FamilyDataBean.UsersBean> datas, FamilyDataBean house) {
        super(context, layoutId, datas);
        this.parent = parent;
        this.house = house;
    }

    @Override
    protected void convert(ViewHolder holder, FamilyDataBean.UsersBean member, int position) {
        // Concatenating with a string literal turns a null or numeric value into text, so a
        // missing phone shows as "null" instead of throwing.
        holder.setText(R.id.item_tv_phone,""+member.getPhone());
        holder.setText(R.id.item_tv_username,""+member.getUsername());
        // 当前用户自己不显示解绑按钮
        if (parent.user.getCommunityId() == member.getRid()) {
            holder.getView(R.id.iv_unbind).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.iv_unbind).setVisibility(View.VISIBLE);
        }
        holder.getView(R.id.iv_unbind).setOnClickListener(new UnbindClickListener(this, member, position));
    }
}

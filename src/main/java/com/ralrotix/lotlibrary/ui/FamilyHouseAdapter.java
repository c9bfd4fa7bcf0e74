/*
 * Binds each family house to a row that shows its description followed directly by its detail
 * text. Each row holds a nested list of the house's users, drawn by a FamilyPersonAdapter.
 */
package com.ralrotix.lotlibrary.ui;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ralrotix.lotlibrary.R;
import com.ralrotix.lotlibrary.module.FamilyDataBean;
import com.ixdara.baselibrary.moudle.UserBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

class FamilyHouseAdapter extends CommonAdapter<FamilyDataBean> {
    /**
     * Refreshed from the activity on every bind. FamilyPersonAdapter reads it to decide whether to
     * show the unbind button, so it must be set before the nested adapter is attached.
     */
    UserBean user;
    final FamilyHouseActivity activity;

    FamilyHouseAdapter(FamilyHouseActivity activity, Context context, int layoutId, List<FamilyDataBean> datas) {
        super(context, layoutId, datas);
        this.activity = activity;
    }

    @Override
    protected void convert(ViewHolder holder, FamilyDataBean house, int position) {
        user = activity.getUserConfig();
        TextView textView = ((TextView) holder.getView(R.id.tv_des));
        textView.setText(house.getDes()+house.getDet());
        RecyclerView rv = ((RecyclerView) holder.getView(R.id.rv_persons));
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(new FamilyPersonAdapter(this, activity,
                R.layout.lot_person_item, house.getUsers(), house));
    }
}

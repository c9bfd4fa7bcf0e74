package com.ralrotix.sn.cloud.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdara.baselibrary.moudle.RecentInfo;
import com.ralrotix.sn.cloud.R;

import java.util.List;

/**
 * 最近常用的宫格：图标与名称。
 */
public class RecentAdapter extends BaseAdapter {

    private final Activity activity;
    private final List<RecentInfo> items;

    public RecentAdapter(Activity activity, List<RecentInfo> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public RecentInfo getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.sncapp_recent_item, parent, false);
        }
        RecentInfo info = items.get(position);
        ((ImageView) convertView.findViewById(R.id.iv_recent_icon)).setImageResource(info.getFunIcon());
        ((TextView) convertView.findViewById(R.id.tv_recent_content)).setText(info.getFunContent());
        return convertView;
    }
}

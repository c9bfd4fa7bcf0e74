/*
 * Binds each finance company row for FinanceActivity: a logo loaded by Glide, the name, a follower
 * count with the number colored, an optional distance, the full address and an introduction. Mode
 * 1 shows the distance field and every other mode hides it. Tapping the details icon first reports
 * popularity to the cloud API with the user's access token, then opens the phone dialer with the
 * company's number.
 */
package com.ralrotix.sn.cloud.ui.smart;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ralrotix.sn.cloud.R;
import com.ralrotix.sn.cloud.api.CloudApiClient;
import com.ralrotix.sn.cloud.moudle.FinanceDataBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.math.BigDecimal;
import java.util.List;

class FinanceAdapter extends CommonAdapter<FinanceDataBean.DataBean.Content> {
    /**
     * Supplies the access token for the popularity call and starts the dialer activity.
     */
    final FinanceActivity activity;
    /**
     * Only the value 1 turns on the distance field.
     */
    final int mode;

    FinanceAdapter(FinanceActivity activity, Context context, int layoutId, List datas, int mode) {
        super(context, layoutId, datas);
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    protected void convert(ViewHolder holder, FinanceDataBean.DataBean.Content content, int position) {
        ImageView ivIcon = (ImageView) holder.getView(R.id.item_iv_icon);
        Glide.with(ivIcon).load(content.getLogoFtpPath()).into(ivIcon);
        holder.setText(R.id.item_tv_name, content.getCompanyName());
        SpannableString spannableString = new SpannableString(content.getAttention() + " 关注");
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#E83410"));
        // The span ends at the length of the attention value as text, so only the number is
        // colored. For 128 it covers the first three characters and leaves the label plain.
        spannableString.setSpan(foregroundColorSpan, 0, String.valueOf(content.getAttention()).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView tvAttention = (TextView) holder.getView(R.id.item_tv_attention);
        tvAttention.setText(spannableString);

        if (mode == 1) {
            holder.setVisible(R.id.item_tv_space, true);
            // The distance is treated as kilometres: above 1 it stays in km, and at or below 1 it
            // is shown in metres.
            Double distance = Double.valueOf(content.getDistance());
            String unit;
            Double value;

            if (distance > 1) {
                // Rounded half up to one decimal, so 3.14 shows as 3.1 km.
                value = new BigDecimal(distance).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
                unit = "km";
            } else {
                // For example 0.5 becomes 500.0, so the text reads 500.0 m.
                value = distance * 1000;
                unit = "m";
            }

            String spaceString = String.valueOf(value);
            SpannableString spaceSpan = new SpannableString(spaceString + " " + unit);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#E83410"));
            // As with the follower count, only the number is colored and the unit stays plain.
            spaceSpan.setSpan(colorSpan, 0, spaceString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            TextView tvSpace = (TextView) holder.getView(R.id.item_tv_space);
            tvSpace.setText(spaceSpan);
        } else {
            holder.setVisible(R.id.item_tv_space, false);
        }

        // Province, city, county and street are joined with no separator between them.
        String address = content.getProvinceName() + content.getCityName() + content.getCountyName() + content.getAddress();
        holder.setText(R.id.item_tv_address, address);
        holder.setText(R.id.item_tv_introduction, content.getIntroduction());
        // A new listener is set on each bind, so a recycled row always acts on its current item.
        holder.getView(R.id.item_iv_details).setOnClickListener(view -> callPhone(content, view));
    }

    private void callPhone(FinanceDataBean.DataBean.Content content, View v) {
        // The popularity report is made before the dialer opens.
        CloudApiClient.getInstance().addFinancePopularity(content.getUuid(),
                activity.getUserConfig().getAccess_token());
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // ACTION_DIAL only fills in the number in the dialer and places no call, so no call
        // permission is needed.
        Uri data = Uri.parse("tel:" + content.getPhone());
        intent.setData(data);
        activity.startActivity(intent);
    }
}

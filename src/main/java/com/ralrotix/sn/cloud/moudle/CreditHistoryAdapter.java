/*
 * Binds recharge-history rows into a RecyclerView and picks one of two row layouts from each
 * item's type field. Type 0 gives a transaction row and any other type gives a heading row. Both
 * row delegates share the adapter's date formatter and its divide-by-100 amount helper, so stored
 * amounts are shown in units a hundred times larger.
 */
package com.ralrotix.sn.cloud.moudle;

import android.content.Context;

import com.ralrotix.sn.cloud.R;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CreditHistoryAdapter extends MultiItemTypeAdapter<MobileRechargeHistoryBean.ContentBean> {
    /**
     * Shared by every content row to show createTime as year-month-day and 24-hour time.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public CreditHistoryAdapter(Context context, List<MobileRechargeHistoryBean.ContentBean> datas) {
        super(context, datas);
        addItemViewDelegate(new TitleItemDelagate());
        addItemViewDelegate(new ContentItemDelagate());
    }

    class TitleItemDelagate implements ItemViewDelegate<MobileRechargeHistoryBean.ContentBean> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_credit_history_title_layout;
        }

        @Override
        public boolean isForViewType(MobileRechargeHistoryBean.ContentBean contentBean, int i) {
            // Any nonzero type, including -1, is a heading; this test and the content delegate's
            // test are complements, so exactly one delegate matches each item.
            return contentBean.getType() != 0;
        }

        @Override
        public void convert(ViewHolder holder, MobileRechargeHistoryBean.ContentBean contentBean, int i) {
            // A type -1 heading shows only its title and hides the totals line.
            if (contentBean.getType() == -1) {
                holder.setVisible(R.id.item_tv_money, false);
            } else {
                holder.setVisible(R.id.item_tv_money, true);
                holder.setText(R.id.item_tv_money, "支出 ¥" + getTwoDecimal(contentBean.getPayMoneySUM())
                        + "     实际得到话费 ¥" + getTwoDecimal(contentBean.getRechargeMoneySUM()));
            }
            holder.setText(R.id.item_tv_title, contentBean.getJiSuTransactionNum());
        }
    }

    /**
     * Divides by 100 through BigDecimal, e.g. 1250 becomes 12.5; the result is a double, so it
     * prints as "12.5" rather than "12.50".
     */
    private double getTwoDecimal(double num) {
        BigDecimal bigDecimal = new BigDecimal(num);
        bigDecimal = bigDecimal.divide(new BigDecimal(100));
        return bigDecimal.doubleValue();
    }

    class ContentItemDelagate implements ItemViewDelegate<MobileRechargeHistoryBean.ContentBean> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_credit_history_content_layout;
        }

        @Override
        public boolean isForViewType(MobileRechargeHistoryBean.ContentBean contentBean, int i) {
            return contentBean.getType() == 0;
        }

        @Override
        public void convert(ViewHolder holder, MobileRechargeHistoryBean.ContentBean contentBean, int i) {
            holder.setText(R.id.item_tv_number, "号码：" + contentBean.getTelephone());
            // createTime is read as epoch milliseconds.
            holder.setText(R.id.item_tv_date, simpleDateFormat.format(new Date(contentBean.getCreateTime())));
            holder.setText(R.id.item_tv_money, "￥" + getTwoDecimal(contentBean.getPayMoneySUM()));
            // Only "finish" and "payed" count as success, and every other state reads as closed;
            // getState() must be non-null, since equals is called on it.
            if (contentBean.getState().equals("finish") || contentBean.getState().equals("payed")) {
                holder.setText(R.id.item_tv_state, "交易成功");
            } else {
                holder.setText(R.id.item_tv_state, "交易关闭");
            }
        }
    }
}

/*
 * Lists the user's recharge records page by page and splits them into a current-month section and
 * a history section. initViews wraps HistoryAdapter in a LoadMoreWrapperAdapter. initData asks for
 * page 1, and load-more asks for historyBean's next page, both through CreditHistoryCallback.
 * organizeRecords edits contentList in place, inserting title rows of type 1 (this month) or -1
 * (history) among records of type 0. HistoryAdapter uses that type as its view type and to choose
 * how to bind. Tapping a record opens CreditDetailActivity, and a RESULT_OK from it closes this
 * screen too.
 */
package com.ralrotix.sn.cloud.ui.smart;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ralrotix.lotlibrary.ui.adapter.LoadMoreWrapperAdapter;
import com.ralrotix.sn.cloud.R;
import com.ralrotix.sn.cloud.api.CloudApiClient;
import com.ralrotix.sn.cloud.binding.AbstractHistoryBinding;
import com.ralrotix.sn.cloud.moudle.MobileRechargeHistoryBean;
import com.ixdara.baselibrary.base.BaseActivity;
import com.ixdara.baselibrary.util.Logger;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CreditHistoryActivity extends BaseActivity {
    private AbstractHistoryBinding binding;
    /**
     * Page info read by loadNextPage; while it is null, no further page is requested.
     */
    MobileRechargeHistoryBean historyBean;
    /**
     * Shared by organizeRecords and HistoryAdapter. Rows with type 0 are records, type 1 is the
     * current-month title and type -1 the history title.
     */
    List<MobileRechargeHistoryBean.ContentBean> contentList = new ArrayList<>();

    /**
     * Static forwarder so another class can run organizeRecords on this activity.
     */
    static void organizeRecordsFor(CreditHistoryActivity activity, boolean isFirst) {
        activity.organizeRecords(isFirst);
    }

    @Override
    public void initViews() {
        setStatusBarTransparent();
        binding = (AbstractHistoryBinding) bindContentView(R.layout.app_activity_credit_history);
        initToolbar(binding.appToolbar.toolbar);
        binding.appToolbar.tvTitle.setText("充值记录");
        binding.appToolbar.tvRightMenu.setText("立即充值");
        binding.appToolbar.tvRightMenu.setVisibility(View.VISIBLE);
        binding.appToolbar.tvRightMenu.setTextColor(getResources().getColor(R.color.cyan));

        binding.rvHistory.setLayoutManager(new LinearLayoutManager(this));
        // The RecyclerView gets the wrapper, not HistoryAdapter directly. The wrapper is given
        // layouts for its empty, error and loading views and has loadNextPage registered as its
        // load-more listener.
        adapter = new LoadMoreWrapperAdapter<>(new HistoryAdapter());
        adapter.setOnLoadMoreListener(this::loadNextPage);
        adapter.setEmptyViewFullSpanLayout(R.layout.layout_error);
        adapter.setEmptyViewLayout(R.layout.layout_empty);
        adapter.setLoadingViewLayout(R.layout.default_loading);
        binding.rvHistory.setAdapter(adapter);
    }

    /**
     * Declared here but assigned in initViews, so it is null before that runs.
     */
    LoadMoreWrapperAdapter adapter;

    private void loadNextPage() {
        // For example, if historyBean reports next page 3, page 3 is requested.
        if (historyBean != null) loadPage(historyBean.getNextPage());
    }

    @Override
    public void initData() {
        // Paging starts at 1; loadPage sends the number to the API as a string.
        loadPage(1);
    }

    @Override
    public void setNavigationBack() {
        super.setNavigationBack();
        // The right-hand toolbar button gets CreditHistoryCloseListener, which needs binding from
        // initViews.
        binding.appToolbar.tvRightMenu.setOnClickListener(new CreditHistoryCloseListener(this));
    }

    /**
     * 分页加载记录
     */
    final void loadPage(int page) {
        Logger.logError("getData：" + page);
        // The callback is given the page number it answers.
        CloudApiClient.getInstance()
                .getRechargeHistory(getUserConfig().getAccess_token(), page + "", new CreditHistoryCallback(this,
                        page));
    }

    /**
     * 整理分页记录,让其分月
     */
    void organizeRecords(boolean isFirst) {
        // Needs a non-empty contentList, since it reads element 0. On the first page, a
        // current-month title goes to index 0 carrying the payMoneySUM and rechargeMoneySUM of the
        // first record. The scan below starts at 1 to skip that slot and stops at a row whose
        // createTime is 0.
        if (isFirst) {
            MobileRechargeHistoryBean.ContentBean title = new MobileRechargeHistoryBean.ContentBean();
            title.setJiSuTransactionNum("本月记录");

            title.setPayMoneySUM(contentList.get(0).getPayMoneySUM());
            title.setRechargeMoneySUM(contentList.get(0).getRechargeMoneySUM());
            title.setType(1);

            contentList.add(0, title);
        }

        for (int i = 1; i < contentList.size(); i++) {
            MobileRechargeHistoryBean.ContentBean entry = contentList.get(i);

            if (entry.getCreateTime() == 0) break;

            // At the first record outside the current month, a history title is inserted before it
            // unless element 0 is already a history title. Only one boundary is handled per call.
            // Example: [T1, A this month, B last month] becomes [T1, A, H, B].
            if (!isSameMonth(entry.getCreateTime())) {
                if (contentList.get(0).getType() != -1) {
                    MobileRechargeHistoryBean.ContentBean title = new MobileRechargeHistoryBean.ContentBean();
                    title.setJiSuTransactionNum("历史记录");
                    title.setType(-1);

                    contentList.add(i, title);
                }
                break;
            }
        }

        // 当前月没有支出记录
        if (contentList.get(0).getType() == 1 && contentList.get(0).getPayMoneySUM() == 0) {
            contentList.remove(0);
        }
    }

    /**
     * Compares only the first two "-"-separated parts of both formatted dates, so it assumes
     * DateFormatThreadLocal's pattern starts with year, then month, separated by "-". A date in
     * the same month of another year gives false.
     */
    public boolean isSameMonth(long date) {
        Date mDate = new Date(date);
        Date now = new Date();

        ThreadLocal<SimpleDateFormat> sdf = new DateFormatThreadLocal(this);
        String nowDate = sdf.get().format(now).toString();
        String targetDate = sdf.get().format(mDate).toString();

        //两个日期通过"-"分解成数组，判断同一个月份下年和月是否和当前年、月是否一样
        String[] nows = nowDate.split("-");
        String[] targets = targetDate.split("-");


        return nows[0].equals(targets[0]) && (nows[1].equals(targets[1]));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 200 is the code used when opening CreditDetailActivity, so its RESULT_OK also closes the
        // history list.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            finish();
        }
    }

    class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Formats only the record rows' date text, separately from the format isSameMonth relies
         * on.
         */
        @SuppressLint("SimpleDateFormat")
        private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        /**
         * Converts hundredths to whole units; 500 becomes 5.0 and is shown as "￥5.0".
         */
        private double toYuan(double money) {
            BigDecimal moneyAfr = new BigDecimal(money).divide(new BigDecimal("100"));

            return moneyAfr.doubleValue();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Any non-zero type, 1 or -1, gets the title row layout; only type 0 gets the record
            // layout.
            if (viewType != 0)
                return new TitleHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout
                        .item_credit_history_title_layout, parent, false));
            else
                return new RecordHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout
                        .item_credit_history_content_layout, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            MobileRechargeHistoryBean.ContentBean item = contentList.get(position);

            // Branches on the same type that getItemViewType returns, so each cast matches the
            // layout created for that type.
            if (contentList.get(position).getType() == 0) {
                RecordHolder contentHolder = (RecordHolder) holder;

                contentHolder.numberView.setText(String.format("号码：%s", item.getTelephone()));
                contentHolder.dateView.setText(sdf.format(new Date(item.getCreateTime())));
                contentHolder.moneyView.setText(String.format("￥%s", toYuan(item.getPayMoney())));

                String state = item.getState();

                //需要根据status字段来设置状态信息描述
                Resources resources = getResources();
                // Collapses the raw state into one display label and writes it back into the item.
                // Each label is accepted by its own branch, so binding the same item again keeps
                // it. Anything unmatched becomes the credit_return_text label.
                if (resources.getString(R.string.credit_finish_text).equals(state) || resources
                        .getString(R.string.credit_success_text).equals(state)) {
                    item.setState(resources.getString(R.string.credit_success_text));
                } else if (resources.getString(R.string.credit_payed_text).equals(state) || "充值中"
                        .equals
                                (state)) {
                    item.setState("充值中");//充值中
                } else if (resources.getString(R.string.credit_non_pay_text).equals(state) ||
                        resources
                                .getString(R.string.credit_close_text).equals(state) || resources
                        .getString(R.string.credit_shut_text).equals(state)) {
                    item.setState(resources.getString(R.string.credit_shut_text));
                } else if (resources.getString(R.string.credit_fail_text).equals(state) ||
                        resources.getString(R.string.credit_failure_text).equals(state)) {
                    item.setState(resources.getString(R.string.credit_failure_text));
                } else {
                    item.setState(resources.getString(R.string.credit_return_text));
                }

                contentHolder.stateView.setText(item.getState());

                // The listener captures this item, so a tap sends the row's current data,
                // including the rewritten state.
                contentHolder.itemView.setOnClickListener(view -> onItemClick(item, view));
            } else {
                TitleHolder titleHolder = (TitleHolder) holder;

                // The history title hides the money line; the current-month title shows both sums
                // converted with toYuan.
                if (item.getType() == -1) {
                    titleHolder.moneyView.setVisibility(View.GONE);
                } else {
                    titleHolder.moneyView.setVisibility(View.VISIBLE);
                    titleHolder.moneyView.setText(String.format("支出 ¥%s     "+"实际得到话费 ¥%s", toYuan(item
                            .getPayMoneySUM()), toYuan(item.getRechargeMoneySUM())));
                }

                titleHolder.titleView.setText(item.getJiSuTransactionNum());
            }
        }

        private void onItemClick(MobileRechargeHistoryBean.ContentBean item, View view) {

            // The item goes as JSON in "data", which CreditDetailActivity parses back into a
            // ContentBean. Request code 200 lets its RESULT_OK finish this screen.
            String data = new Gson().toJson(item);

            startActivityForResult(
                    new Intent(view.getContext(), CreditDetailActivity.class).putExtra("data", data),
                    200);

        }

        @Override
        public int getItemViewType(int position) {
            // Returns the row's type directly, which is 0, 1 or -1 for rows built by
            // organizeRecords.
            return contentList.get(position).getType();
        }

        @Override
        public int getItemCount() {
            return contentList.size();
        }

        /**
         * 分页显示月份的记录——月份
         */
        class TitleHolder extends RecyclerView.ViewHolder {
            TextView titleView;
            TextView moneyView;

            TitleHolder(View view) {
                super(view);
                titleView = (TextView) view.findViewById(R.id.item_tv_title);
                moneyView = (TextView) view.findViewById(R.id.item_tv_money);
            }
        }

        /**
         * 分页显示月份的记录——单条记录
         */
        class RecordHolder extends RecyclerView.ViewHolder {
            TextView numberView, dateView, moneyView, stateView;

            RecordHolder(View view) {
                super(view);
                numberView = (TextView) view.findViewById(R.id.item_tv_number);
                dateView = (TextView) view.findViewById(R.id.item_tv_date);
                moneyView = (TextView) view.findViewById(R.id.item_tv_money);
                stateView = (TextView) view.findViewById(R.id.item_tv_state);
            }
        }
    }
}

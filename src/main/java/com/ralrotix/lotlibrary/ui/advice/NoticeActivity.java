/*
 * Shows the community notice list. initViews wires a LinearLayoutManager and a NoticeAdapter
 * wrapped in LoadMoreWrapperAdapter, along with error, empty and loading layouts. initData
 * requests page 1, and each load-more request asks for the page after the last one received. Each
 * response goes to NoticeResponseCallback, which writes the package-private notice, notices and
 * noticeAdapter fields directly.
 */
package com.ralrotix.lotlibrary.ui.advice;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import com.ralrotix.lotlibrary.R;
import com.ralrotix.lotlibrary.api.LotRetrofitLoader;
import com.ralrotix.lotlibrary.base.LotBaseActivity;
import com.ralrotix.lotlibrary.databinding.ActivityNoticeBinding;
import com.ralrotix.lotlibrary.module.NoticeBean;
import com.ralrotix.lotlibrary.ui.adapter.LoadMoreWrapperAdapter;

import java.util.ArrayList;
import java.util.List;

public class NoticeActivity extends LotBaseActivity {

    ActivityNoticeBinding binding;
    /**
     * The last page response received. It stays null until the first successful response, and the
     * load-more listener reads its page number.
     */
    NoticeBean notice;
    LoadMoreWrapperAdapter noticeAdapter;
    List<NoticeBean.ResultBean> notices = new ArrayList<>();

    @Override
    public void initViews() {
        setStatusBarTransparent();
        binding = (ActivityNoticeBinding) bindContentView(R.layout.lot_activity_notice);
        initToolbar(binding.titleBar.toolbar);
        binding.titleBar.tvTitle.setText("小区公告");
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        noticeAdapter = new LoadMoreWrapperAdapter<>(new NoticeAdapter(this, this, R.layout.lot_notice_item, notices));
        noticeAdapter.setOnLoadMoreListener(new NoticeLoadMoreListener(this));
        noticeAdapter.setEmptyViewFullSpanLayout(R.layout.layout_error);
        noticeAdapter.setEmptyViewLayout(R.layout.layout_empty);
        noticeAdapter.setLoadingViewLayout(R.layout.default_loading);
        binding.recyclerView.setAdapter(noticeAdapter);
    }

    @Override
    public void initData() {
        loadNotices(1);
    }

    @Override
    public void setNavigationBack() {
        super.setNavigationBack();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // 重新加载公告列表
        loadNotices(1);
    }

    /**
     * 加载公告列表
     */
    final void loadNotices(int pageNo) {
        // The community id, the store id and the page number are all sent as strings. The callback
        // keeps pageNo to decide between replacing and appending the rows.
        LotRetrofitLoader.getInstance().queryNotices(getUserConfig().getCommunityId() + "", getStoreName().getId() + "", pageNo + "",
                new NoticeResponseCallback(this, pageNo));
    }
}

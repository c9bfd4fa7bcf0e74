/*
 * Turns a notice page response into list and view state on NoticeActivity. Result code 300 shows
 * the server message, and code 200 updates notice, notices and the adapter. A failed call switches
 * the adapter to its full-span empty state.
 */
package com.ralrotix.lotlibrary.ui.advice;

import android.view.View;

import com.ralrotix.lotlibrary.R;
import com.ralrotix.lotlibrary.module.LotResult;
import com.ralrotix.lotlibrary.module.NoticeBean;
import com.ixdara.baselibrary.util.Logger;

/**
 * Handles a notice page response: page 1 replaces the rows, later pages are appended; load-more
 * stops on the last page.
 */
class NoticeResponseCallback implements retrofit2.Callback<LotResult<NoticeBean>> {


    final NoticeActivity activity;
    final int page;

    NoticeResponseCallback(NoticeActivity activity, int page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public void onResponse(retrofit2.Call<LotResult<NoticeBean>> call, retrofit2.Response<LotResult<NoticeBean>> response) {
        if (response.code() == 200) {
            LotResult<NoticeBean> result = response.body();
            if (result.getCode() == 300) {
                activity.showAlertDialog(result.getMsg());
            } else if (result.getCode() == 200) {
                activity.notice = result.getResult();
                if (page == 1) {
                    activity.notices.clear();
                    // Page 1 restores the loading footer, which an earlier last page may have
                    // removed, as on a reload from onNewIntent.
                    activity.noticeAdapter.setLoadingViewLayout(R.layout.default_loading);
                }
                activity.notices.addAll(activity.notice.getResult());
                activity.noticeAdapter.notifyDataSetChanged();
                // Example: pageNo 3 of totalPage 3 sets the loading layout to 0, which removes the
                // footer. A pageNo past the total does not match this equality.
                if (activity.notice.getPageNo()==activity.notice.getTotalPage()){
                    activity.noticeAdapter.setLoadingViewLayout(0);
                }
                activity.binding.recyclerView.setVisibility(View.VISIBLE);
                activity.binding.contentLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onFailure(retrofit2.Call<LotResult<NoticeBean>> call, Throwable t) {
        Logger.logError(t.getMessage());
        // A failure turns on the full-span empty state, whose layout NoticeActivity sets to
        // layout_error. Rows already loaded stay in the list.
        activity.noticeAdapter.setEmptyFullSpan(true);
        activity.noticeAdapter.notifyDataSetChanged();
    }
}

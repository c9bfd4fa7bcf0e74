/*
 * Asks NoticeActivity for the page after the last loaded one when the wrapper requests more rows.
 * For example, after page 2 it loads page 3.
 */
package com.ralrotix.lotlibrary.ui.advice;

import com.ralrotix.lotlibrary.ui.adapter.LoadMoreWrapperAdapter;

class NoticeLoadMoreListener implements LoadMoreWrapperAdapter.OnLoadMoreListener {

    final NoticeActivity activity;

    NoticeLoadMoreListener(NoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMoreRequested() {
        activity.loadNotices(activity.notice.getPageNo() + 1);
    }
}

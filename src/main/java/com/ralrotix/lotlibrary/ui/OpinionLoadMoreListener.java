/*
 * Load-more hook that requests the page after the one stored by the last successful
 * OpinionListCallback; for example, page 3 comes after page 2.
 */
package com.ralrotix.lotlibrary.ui;

import com.ralrotix.lotlibrary.ui.adapter.LoadMoreWrapperAdapter;

class OpinionLoadMoreListener implements LoadMoreWrapperAdapter.OnLoadMoreListener {
    final OpinionsActivity activity;

    OpinionLoadMoreListener(OpinionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMoreRequested() {
        // 加载下一页
        activity.loadOpinions(activity.opinion.getPageNo()+1);
    }
}

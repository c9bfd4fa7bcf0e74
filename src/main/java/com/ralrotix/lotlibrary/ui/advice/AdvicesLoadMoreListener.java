/*
 * When the list wrapper asks for more rows, requests the page after the one last stored in
 * adviceBean, for example page 3 after pageNo 2. It needs adviceBean to have been set by an
 * earlier load.
 */
package com.ralrotix.lotlibrary.ui.advice;

import com.ralrotix.lotlibrary.ui.adapter.LoadMoreWrapperAdapter;

class AdvicesLoadMoreListener implements LoadMoreWrapperAdapter.OnLoadMoreListener {
    final AdvicesActivity activity;

    AdvicesLoadMoreListener(AdvicesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMoreRequested() {
        activity.loadAdvices(activity.adviceBean.getPageNo() + 1);
    }
}

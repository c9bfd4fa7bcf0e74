/*
 * Span rule for LoadMoreWrapperAdapter inside a GridLayoutManager: the empty view and the
 * load-more footer take the whole row, and other rows keep the span size of the lookup in place
 * before.
 */
package com.ralrotix.lotlibrary.ui.adapter;

import android.support.v7.widget.GridLayoutManager;

import com.zhy.adapter.recyclerview.utils.WrapperUtils;

class LoadMoreSpanSizeLookup implements WrapperUtils.SpanSizeCallback {

    final LoadMoreWrapperAdapter loadMoreAdapter;

    LoadMoreSpanSizeLookup(LoadMoreWrapperAdapter loadMoreAdapter) {
        this.loadMoreAdapter = loadMoreAdapter;
    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, GridLayoutManager.SpanSizeLookup oldLookup, int position) {
        // Example: with a span count of 3, the footer or the empty row returns 3 and spans all
        // columns.
        if (this.loadMoreAdapter.isEmpty() || this.loadMoreAdapter.isLoadingPosition(position)) {
            return gridLayoutManager.getSpanCount();
        }
        // Without a prior lookup, each ordinary item falls back to one column.
        return oldLookup != null ? oldLookup.getSpanSize(position) : 1;
    }
}

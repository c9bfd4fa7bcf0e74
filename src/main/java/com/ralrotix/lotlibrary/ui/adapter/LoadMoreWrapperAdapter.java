/*
 * Wraps another adapter to add two optional rows: an empty-state view shown alone when the wrapped
 * adapter has no items, and a load-more footer after its last item. View types are reserved for
 * both rows, span sizes are set for grid and staggered layouts, and binding the footer fires
 * OnLoadMoreListener. Positions below the wrapped count pass straight through to the wrapped
 * adapter.
 */
package com.ralrotix.lotlibrary.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.utils.WrapperUtils;

public class LoadMoreWrapperAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private View loadingView;
    private int loadingLayoutId;
    private View emptyView;
    private int emptyLayoutId;
    private View emptyViewFullSpan;
    private int emptyLayoutIdFullSpan;
    private OnLoadMoreListener loadMoreListener;
    private boolean emptyFullSpan = false;
    /**
     * All real rows, types and holders come from this adapter; its positions match the wrapper's
     * because the extra rows come only after them or replace them.
     */
    private RecyclerView.Adapter wrappedAdapter;

    public LoadMoreWrapperAdapter(RecyclerView.Adapter wrappedAdapter) {
        this.wrappedAdapter = wrappedAdapter;
    }

    private boolean hasLoadingView() {
        // A footer exists once setLoadingViewLayout is given a nonzero layout id.
        return this.loadingView != null || this.loadingLayoutId != 0;
    }

    final boolean isLoadingPosition(int position) {
        // The footer is the single position equal to the wrapped count. Example: 10 wrapped items
        // put the footer at position 10.
        return this.hasLoadingView() && position >= this.wrappedAdapter.getItemCount();
    }

    final boolean isEmpty() {
        // Empty mode needs an empty view or layout id and zero wrapped items. Only emptyLayoutId
        // is tested here, so the full-span layout is used only when emptyLayoutId is also set.
        return (this.emptyView != null || this.emptyLayoutId != 0) && this.wrappedAdapter.getItemCount() == 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (this.isEmpty()) {
            // In empty mode every holder is the empty view, whatever the requested type.
            // emptyFullSpan chooses between the full-span and the plain empty layout.
            return this.emptyFullSpan ? (this.emptyViewFullSpan != null ? ViewHolder.createViewHolder(parent.getContext(), this.emptyViewFullSpan) : ViewHolder.createViewHolder(parent.getContext(), parent, this.emptyLayoutIdFullSpan)) : (this.emptyView != null ? ViewHolder.createViewHolder(parent.getContext(), this.emptyView) : ViewHolder.createViewHolder(parent.getContext(), parent, this.emptyLayoutId));
        }
        // This matches the footer type returned by getItemViewType.
        if (viewType == Integer.MAX_VALUE - 2) {
            return this.loadingView != null ? ViewHolder.createViewHolder(parent.getContext(), this.loadingView) : ViewHolder.createViewHolder(parent.getContext(), parent, this.loadingLayoutId);
        }
        return this.wrappedAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (this.isEmpty()) {
            return;
        }
        if (this.isLoadingPosition(position)) {
            // Binding the footer requests the next page. Position 0 is skipped so that an empty
            // wrapped list with a footer does not request a page straight away.
            if (this.loadMoreListener != null && position != 0) {
                this.loadMoreListener.onLoadMoreRequested();
            }
        } else {
            this.wrappedAdapter.onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        if (isEmpty()) {
            return 1;
        }
        // Example: 10 items with a footer give 11, and without a footer give 10. Empty mode
        // returns 1 instead.
        return wrappedAdapter.getItemCount() + (hasLoadingView() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // reserved view types: empty view and load-more footer
        if (this.isEmpty()) {
            return Integer.MAX_VALUE - 1;
        }
        if (this.isLoadingPosition(position)) {
            return Integer.MAX_VALUE - 2;
        }
        return this.wrappedAdapter.getItemViewType(position);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // WrapperUtils receives the wrapped adapter and LoadMoreSpanSizeLookup, so a grid layout
        // takes its span sizes from that lookup.
        WrapperUtils.onAttachedToRecyclerView(this.wrappedAdapter, recyclerView, new LoadMoreSpanSizeLookup(this));
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // The wrapped adapter is told first, then the empty or footer row is widened for staggered
        // grids.
        this.wrappedAdapter.onViewAttachedToWindow(holder);
        if (this.isEmpty()) {
            WrapperUtils.setFullSpan(holder);
        }
        // The footer is found by layout position and widened only when its layout params are
        // StaggeredGridLayoutManager ones.
        if (this.isLoadingPosition(holder.getLayoutPosition())) {
            this.setFullSpanViewHolder(holder);
        }
    }

    private void setFullSpanViewHolder(RecyclerView.ViewHolder holder) {
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
        }
    }

    public LoadMoreWrapperAdapter<T> setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        // A null argument is ignored and the earlier listener stays in place.
        if (loadMoreListener != null) {
            this.loadMoreListener = loadMoreListener;
        }
        return this;
    }

    public LoadMoreWrapperAdapter<T> setLoadingViewLayout(int loadingLayoutId) {
        this.loadingLayoutId = loadingLayoutId;
        return this;
    }

    /**
     * A nonzero id enables empty mode whenever the wrapped adapter reports no items.
     */
    public void setEmptyViewLayout(int emptyLayoutId) {
        this.emptyLayoutId = emptyLayoutId;
    }

    public void setEmptyViewFullSpanLayout(int emptyViewFullSpan) {
        this.emptyLayoutIdFullSpan = emptyViewFullSpan;
    }

    public void setEmptyFullSpan(boolean emptyFullSpan) {
        this.emptyFullSpan = emptyFullSpan;
    }

    public interface OnLoadMoreListener {
        void onLoadMoreRequested();
    }
}

/*
 * Base RecyclerView adapter for data-binding rows. Subclasses supply a layout id and a bindItem
 * routine; the base inflates through DataBindingUtil and later recovers that binding from the row
 * view. Items live in an ObservableArrayList whose change callbacks are registered only while the
 * adapter is attached, and each callback becomes the matching notify call so mutating getItems()
 * updates the list.
 */
package com.ralrotix.lotlibrary.ui.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public abstract class BaseBindingAdapter<M, B extends ViewDataBinding> extends RecyclerView.Adapter {
    /**
     * Used for inflation in onCreateViewHolder.
     */
    protected Context context;
    /**
     * Rows are drawn from this list; getItems() exposes the same instance so callers can mutate it
     * directly.
     */
    protected ObservableArrayList<M> items;
    /**
     * Registered on items in onAttachedToRecyclerView and removed on detach, so edits made while
     * detached raise no notifications.
     */
    protected BaseBindingAdapter<M, B>.ListChangeObserver observer;

    public BaseBindingAdapter(Context context) {
        this.context = context;
        this.items = new ObservableArrayList<>();
        this.observer = new ListChangeObserver();
    }

    public ObservableArrayList<M> getItems() {
        return this.items;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating through DataBindingUtil attaches the binding to the root view, which
        // onBindViewHolder later needs for DataBindingUtil.getBinding.
        android.databinding.ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this.context), this.getLayoutId(viewType), parent, false);
        return new BindingViewHolder(binding.getRoot());
    }

    protected abstract int getLayoutId(int viewType);

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The binding is read back from itemView instead of being stored in the holder, then
        // passed to bindItem as type B.
        this.bindItem(DataBindingUtil.getBinding(holder.itemView), this.items.get(position));
    }

    protected abstract void bindItem(B binding, M item);

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Starting the observation here ties list notifications to the adapter's lifetime on a
        // RecyclerView.
        this.items.addOnListChangedCallback(this.observer);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.items.removeOnListChangedCallback(this.observer);
    }

    /**
     * A general change re-points items at the sender and redraws everything.
     */
    protected void onListChanged(ObservableArrayList<M> sender) {
        this.setItems(sender);
        this.notifyDataSetChanged();
    }

    protected void onItemsRangeChanged(ObservableArrayList<M> sender, int positionStart, int itemCount) {
        this.setItems(sender);
        this.notifyItemRangeChanged(positionStart, itemCount);
    }

    protected void onItemsRangeInserted(ObservableArrayList<M> sender, int positionStart, int itemCount) {
        this.setItems(sender);
        this.notifyItemRangeInserted(positionStart, itemCount);
    }

    /**
     * Moves ignore the from and to positions and trigger a full refresh instead of a move
     * animation.
     */
    protected void onItemsMoved(ObservableArrayList<M> sender) {
        this.setItems(sender);
        this.notifyDataSetChanged();
    }

    protected void onItemsRangeRemoved(ObservableArrayList<M> sender, int positionStart, int itemCount) {
        this.setItems(sender);
        this.notifyItemRangeRemoved(positionStart, itemCount);
    }

    /**
     * Every callback passes the observed list here, which keeps items pointing at the list the
     * observer is registered on.
     */
    protected void setItems(ObservableArrayList<M> items) {
        this.items = items;
    }

    /**
     * Inner class so each callback can reach the enclosing adapter's hooks; subclasses override
     * the hooks rather than this class.
     */
    class ListChangeObserver extends ObservableList.OnListChangedCallback<ObservableArrayList<M>> {
        @Override
        public void onChanged(ObservableArrayList<M> sender) {
            BaseBindingAdapter.this.onListChanged(sender);
        }

        @Override
        public void onItemRangeChanged(ObservableArrayList<M> sender, int positionStart, int itemCount) {
            BaseBindingAdapter.this.onItemsRangeChanged(sender, positionStart, itemCount);
        }

        @Override
        public void onItemRangeInserted(ObservableArrayList<M> sender, int positionStart, int itemCount) {
            BaseBindingAdapter.this.onItemsRangeInserted(sender, positionStart, itemCount);
        }

        @Override
        public void onItemRangeMoved(ObservableArrayList<M> sender, int from, int to, int itemCount) {
            BaseBindingAdapter.this.onItemsMoved(sender);
        }

        @Override
        public void onItemRangeRemoved(ObservableArrayList<M> sender, int positionStart, int itemCount) {
            BaseBindingAdapter.this.onItemsRangeRemoved(sender, positionStart, itemCount);
        }
    }
}

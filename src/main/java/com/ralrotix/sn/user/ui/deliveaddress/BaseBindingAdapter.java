/*
 * Generic RecyclerView adapter that keeps its rows in an ObservableArrayList and inflates each row
 * with data binding. While the adapter is attached, list changes reach ListChangeCallback, which
 * forwards each one to the matching notify call. Callers can therefore change getItems() directly
 * and the list view follows. Subclasses supply the row layout and fill each row through bindItem.
 */
package com.ralrotix.sn.user.ui.deliveaddress;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public abstract class BaseBindingAdapter<M, B extends ViewDataBinding> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context context;
    /**
     * Changes made to this list are reported to the RecyclerView only while listCallback is
     * registered, which is between attach and detach.
     */
    protected ObservableArrayList<M> items;
    /**
     * One instance is created and reused, so removing it on detach undoes the add made on attach.
     */
    protected ListChangeCallback listCallback;

    public BaseBindingAdapter(Context context) {
        this.context = context;
        this.items = new ObservableArrayList<>();
        listCallback = new ListChangeCallback();
    }

    public ObservableArrayList<M> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), getItemLayout(viewType), parent, false);
        // Every subclass gets an AddressViewHolder. The row's views are found later through the
        // binding kept on its root view.
        return new AddressViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Gets back the binding that DataBindingUtil.inflate attached to the row's root in
        // onCreateViewHolder.
        B binding = DataBindingUtil.getBinding(holder.itemView);
        // 绑定数据到item 布局
        bindItem(binding, items.get(position));
    }

    protected abstract int getItemLayout(int viewType);

    protected abstract void bindItem(B binding, M item);

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Registered here so that list changes made before the adapter is attached are not sent to
        // a RecyclerView that isn't there yet.
        items.addOnListChangedCallback(listCallback);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Unregistered so that a detached adapter no longer receives list changes.
        items.removeOnListChangedCallback(listCallback);
    }

    /**
     * Maps each kind of list change to the matching RecyclerView notify call, so only the changed
     * rows rebind.
     */
    class ListChangeCallback extends ObservableList.OnListChangedCallback<ObservableArrayList<M>> {

        @Override
        public void onChanged(ObservableArrayList<M> sender) {
            refreshAll(sender);
        }

        @Override
        public void onItemRangeChanged(ObservableArrayList<M> sender, int positionStart, int itemCount) {
            notifyRangeChanged(sender, positionStart, itemCount);
        }

        @Override
        public void onItemRangeInserted(ObservableArrayList<M> sender, int positionStart, int itemCount) {
            notifyRangeInserted(sender, positionStart, itemCount);
        }

        @Override
        public void onItemRangeMoved(ObservableArrayList<M> sender, int from, int to, int itemCount) {
            // A move is not sent as a move; all rows are redrawn instead.
            resetItems(sender);
        }

        @Override
        public void onItemRangeRemoved(ObservableArrayList<M> sender, int positionStart, int itemCount) {
            notifyRangeRemoved(sender, positionStart, itemCount);
        }
    }

    /**
     * Each handler first stores the sender. That is the list this callback was registered on, so
     * items remains the same list.
     */
    protected void refreshAll(ObservableArrayList<M> sender) {
        setItems(sender);
        notifyDataSetChanged();
    }

    protected void notifyRangeChanged(ObservableArrayList<M> sender, int positionStart, int itemCount) {
        setItems(sender);
        notifyItemRangeChanged(positionStart, itemCount);
    }

    protected void notifyRangeInserted(ObservableArrayList<M> sender, int positionStart, int itemCount) {
        setItems(sender);
        notifyItemRangeInserted(positionStart, itemCount);
    }

    protected void resetItems(ObservableArrayList<M> sender) {
        setItems(sender);
        notifyDataSetChanged();
    }

    protected void notifyRangeRemoved(ObservableArrayList<M> sender, int positionStart, int itemCount) {
        setItems(sender);
        notifyItemRangeRemoved(positionStart, itemCount);
    }

    protected void setItems(ObservableArrayList<M> items) {
        this.items = items;
    }
}

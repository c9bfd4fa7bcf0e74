/*
 * Stand-in for the RecyclerView adapters library's ItemViewDelegate (see ViewHolder): one kind of
 * row of a MultiItemTypeAdapter, with its layout, the items it is for, and how it shows one.
 */
package com.zhy.adapter.recyclerview.base;

public interface ItemViewDelegate<T> {

    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T t, int position);
}

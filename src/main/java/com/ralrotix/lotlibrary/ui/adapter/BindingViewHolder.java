/*
 * Plain RecyclerView holder used by BaseBindingAdapter; it only wraps the inflated binding root,
 * and the binding is recovered from that view.
 */
package com.ralrotix.lotlibrary.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BindingViewHolder extends RecyclerView.ViewHolder {
    public BindingViewHolder(View itemView) {
        super(itemView);
    }
}

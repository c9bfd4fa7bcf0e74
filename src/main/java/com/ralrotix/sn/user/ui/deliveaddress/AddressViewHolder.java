/*
 * Plain ViewHolder for an inflated row. Row views are reached through the data binding attached to
 * itemView, not through fields here.
 */
package com.ralrotix.sn.user.ui.deliveaddress;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class AddressViewHolder extends RecyclerView.ViewHolder {
    public AddressViewHolder(View itemView) {
        super(itemView);
    }
}

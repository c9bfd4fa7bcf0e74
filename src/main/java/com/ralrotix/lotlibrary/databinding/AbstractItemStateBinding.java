/*
 * Keeps typed references to the views of a list item with an icon, a state image, a root layout
 * and three text lines; a subclass resolves them from the inflated layout and passes them to the
 * protected constructor.
 */
package com.ralrotix.lotlibrary.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class AbstractItemStateBinding extends ViewDataBinding {

    // views
    public final ImageView ivIcon;
    public final ImageView ivState;
    protected AbstractItemStateBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView ivIcon
        , ImageView ivState
        , RelativeLayout rootLayout
        , TextView tvAddress
        , TextView tvDetails
        , TextView tvName
        ) {
        super(bindingComponent, root, localFieldCount);
        this.ivIcon = ivIcon;
        this.ivState = ivState;
        // The root layout is stored here as well, so a subclass reaches it through this field.
        this.rootLayout = rootLayout;
        this.tvAddress = tvAddress;
        this.tvDetails = tvDetails;
        this.tvName = tvName;
    }
    public final RelativeLayout rootLayout;
    public final TextView tvAddress;
    public final TextView tvDetails;
    public final TextView tvName;


}

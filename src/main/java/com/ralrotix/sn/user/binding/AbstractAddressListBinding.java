/*
 * Base for the address list screen binding, holding the add button, its enclosing layout, a
 * divider, the address RecyclerView and the included toolbar binding as fields fixed at
 * construction.
 */
package com.ralrotix.sn.user.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

public abstract class AbstractAddressListBinding extends ViewDataBinding {

    // views
    public final Button addButton;
    public final RecyclerView addressList;
    public final View lineView;
    public final RelativeLayout buttonLayout;
    public final ToolbarLayoutBinding toolbar;

    protected AbstractAddressListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , RelativeLayout buttonLayout
        , View lineView
        , Button addButton
        , RecyclerView addressList
        , ToolbarLayoutBinding toolbar
        ) {
        super(bindingComponent, root, localFieldCount);
        this.buttonLayout = buttonLayout;
        this.lineView = lineView;
        this.addButton = addButton;
        this.addressList = addressList;
        this.toolbar = toolbar;
        // Registers the toolbar binding as contained, so its rebind requests are forwarded to this
        // binding instead of being scheduled on their own.
        setContainedBinding(this.toolbar);

    }

}

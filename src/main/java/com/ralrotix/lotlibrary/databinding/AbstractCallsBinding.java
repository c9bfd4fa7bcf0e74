/*
 * Holds the calls layout's views, which are the included toolbar binding, a RecyclerView and a
 * TextView, all passed in once by a subclass constructor.
 */
package com.ralrotix.lotlibrary.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public abstract class AbstractCallsBinding extends ViewDataBinding {

    public final ToolbarBinding toolbar;
    public final RecyclerView callsList;
    public final TextView phoneCountText;

    protected AbstractCallsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ToolbarBinding toolbar
        , RecyclerView callsList
        , TextView phoneCountText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        // Makes this binding the container of the toolbar binding, so the toolbar's rebind
        // requests go through it.
        setContainedBinding(this.toolbar);
        this.callsList = callsList;
        this.phoneCountText = phoneCountText;
    }
}

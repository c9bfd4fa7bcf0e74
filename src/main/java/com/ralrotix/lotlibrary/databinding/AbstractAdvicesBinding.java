/*
 * Holds the advices layout's views, an included toolbar binding and a RecyclerView, set once by a
 * subclass constructor.
 */
package com.ralrotix.lotlibrary.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class AbstractAdvicesBinding extends ViewDataBinding {

    public final ToolbarBinding toolbar;
    public final RecyclerView advicesList;

    protected AbstractAdvicesBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ToolbarBinding toolbar
        , RecyclerView advicesList
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        // Registers the toolbar binding as contained in this one, so its rebind requests are
        // routed through this parent.
        setContainedBinding(this.toolbar);
        this.advicesList = advicesList;
    }
}

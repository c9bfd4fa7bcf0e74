/*
 * Holds the villages layout's views, an included toolbar binding and a RecyclerView, set once by a
 * subclass constructor.
 */
package com.ralrotix.lotlibrary.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class AbstractVillagesBinding extends ViewDataBinding {

    public final ToolbarBinding toolbar;
    public final RecyclerView villagesList;

    protected AbstractVillagesBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ToolbarBinding toolbar
        , RecyclerView villagesList
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        // Links the toolbar binding to this parent so its rebind requests are handled here.
        setContainedBinding(this.toolbar);
        this.villagesList = villagesList;
    }
}

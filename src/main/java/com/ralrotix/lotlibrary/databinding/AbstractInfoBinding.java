/*
 * Holds the info layout's views, an included toolbar binding and one TextView, set once by a
 * subclass constructor.
 */
package com.ralrotix.lotlibrary.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

public abstract class AbstractInfoBinding extends ViewDataBinding {

    public final ToolbarBinding toolbar;
    public final TextView infoText;

    protected AbstractInfoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ToolbarBinding toolbar
        , TextView infoText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        // Links the toolbar binding to this parent so its rebinds are handled here.
        setContainedBinding(this.toolbar);
        this.infoText = infoText;
    }
}

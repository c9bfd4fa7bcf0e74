/*
 * Base for the about screen binding, holding public references to its image view, relative layout
 * and included toolbar binding, each set once by the constructor.
 */
package com.ralrotix.sn.user.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public abstract class AbstractAboutBinding extends ViewDataBinding {

    // views
    public final ImageView imageView;
    public final RelativeLayout layout;
    public final ToolbarLayoutBinding toolbar;

    protected AbstractAboutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView imageView
        , RelativeLayout layout
        , ToolbarLayoutBinding toolbar
        ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.layout = layout;
        this.toolbar = toolbar;
        // Makes this binding the container of the toolbar binding, so rebind requests from the
        // toolbar are routed through this one.
        setContainedBinding(this.toolbar);

    }

}

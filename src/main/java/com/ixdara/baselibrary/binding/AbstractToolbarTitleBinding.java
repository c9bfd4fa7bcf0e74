/*
 * Base binding for the toolbar title layout: holds the root Toolbar and its title TextView as
 * public final fields, which the concrete subclass supplies from the views it maps.
 */
package com.ixdara.baselibrary.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

public abstract class AbstractToolbarTitleBinding extends ViewDataBinding {

  public final Toolbar toolbar;
  public final TextView title;

  protected AbstractToolbarTitleBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
    , Toolbar toolbar
    , TextView title
  ) {
    super(bindingComponent, root, localFieldCount);
    this.toolbar = toolbar;
    this.title = title;
  }
}

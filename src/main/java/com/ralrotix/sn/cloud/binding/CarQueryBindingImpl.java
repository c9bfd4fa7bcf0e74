/*
 * Adds nothing to LayoutOnlyBinding: its constructor passes the root up, and no view or variable
 * is ever bound.
 */
package com.ralrotix.sn.cloud.binding;

import android.databinding.DataBindingComponent;
import android.view.View;

/** The binding of activity_insurance (root only). */
public class CarQueryBindingImpl extends LayoutOnlyBinding {

    public CarQueryBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

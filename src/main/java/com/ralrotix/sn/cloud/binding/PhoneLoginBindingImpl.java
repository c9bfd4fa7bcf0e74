/*
 * Nothing beyond LayoutOnlyBinding: the constructor passes the root up, and there are no views or
 * variables to bind.
 */
package com.ralrotix.sn.cloud.binding;

import android.databinding.DataBindingComponent;
import android.view.View;

/** The binding of activity_update_user_info (root only). */
public class PhoneLoginBindingImpl extends LayoutOnlyBinding {

    public PhoneLoginBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

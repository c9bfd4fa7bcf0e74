/*
 * Only forwards to LayoutOnlyBinding, so creating it tags the root with the binding and binds
 * nothing else.
 */
package com.ralrotix.sn.cloud.binding;

import android.databinding.DataBindingComponent;
import android.view.View;

/** The binding of activity_community (root only). */
public class CommunityBindingImpl extends LayoutOnlyBinding {

    public CommunityBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

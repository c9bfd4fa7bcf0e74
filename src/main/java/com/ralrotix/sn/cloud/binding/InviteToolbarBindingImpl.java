/*
 * Forwards to LayoutOnlyBinding only; the root is the sole view it keeps, and executing it binds
 * nothing.
 */
package com.ralrotix.sn.cloud.binding;

import android.databinding.DataBindingComponent;
import android.view.View;

/** The binding of activity_invite_bind (root only). */
public class InviteToolbarBindingImpl extends LayoutOnlyBinding {

    public InviteToolbarBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

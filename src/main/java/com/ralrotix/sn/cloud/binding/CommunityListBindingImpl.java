/*
 * A thin subclass of LayoutOnlyBinding; its constructor hands over the root and adds no fields or
 * binding work.
 */
package com.ralrotix.sn.cloud.binding;

import android.databinding.DataBindingComponent;
import android.view.View;

/** The binding of activity_traffic (root only). */
public class CommunityListBindingImpl extends LayoutOnlyBinding {

    public CommunityListBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

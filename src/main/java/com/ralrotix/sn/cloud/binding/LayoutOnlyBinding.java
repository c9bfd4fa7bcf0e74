package com.ralrotix.sn.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * The binding of a layout that has no bound views: it holds the root only. The mapper names one
 * such class per layout (activity_community, activity_invite_bind, activity_traffic,
 * activity_update_user_info, activity_insurance); no screen of the app binds those layouts.
 */
public abstract class LayoutOnlyBinding extends ViewDataBinding {

    protected LayoutOnlyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}

/*
 * Base for the password change binding, holding three password inputs (old, new, confirm), an icon
 * beside each, the submit button and the included toolbar binding. The constructor stores the
 * references it receives and registers the toolbar as a contained binding, so the outer binding
 * drives its refreshes.
 */
package com.ralrotix.sn.user.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

public abstract class AbstractPasswordBinding extends ViewDataBinding {

    // views
    public final ImageView oldPsdIcon;
    public final ImageView newPsdIcon;
    public final ImageView confirmIcon;
    public final EditText oldPsdEdit;
    public final EditText newPsdEdit;
    public final EditText confirmEdit;
    public final Button registerButton;
    public final ToolbarLayoutBinding toolbar;

    /**
     * The icons come in the same old, new, confirm order as the inputs; swapping two arguments of
     * the same type would still compile but would attach the wrong views.
     */
    protected AbstractPasswordBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , Button registerButton
        , EditText oldPsdEdit
        , EditText newPsdEdit
        , EditText confirmEdit
        , ImageView oldPsdIcon
        , ImageView newPsdIcon
        , ImageView confirmIcon
        , ToolbarLayoutBinding toolbar
        ) {
        super(bindingComponent, root, localFieldCount);
        this.registerButton = registerButton;
        this.oldPsdEdit = oldPsdEdit;
        this.newPsdEdit = newPsdEdit;
        this.confirmEdit = confirmEdit;
        this.oldPsdIcon = oldPsdIcon;
        this.newPsdIcon = newPsdIcon;
        this.confirmIcon = confirmIcon;
        this.toolbar = toolbar;
        setContainedBinding(this.toolbar);

    }

}

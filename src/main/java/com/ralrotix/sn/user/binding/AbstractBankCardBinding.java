/*
 * Base for the bank card form binding: the name and number inputs, two text labels, the submit
 * button and the included toolbar binding are exposed as public final fields filled by the
 * constructor.
 */
package com.ralrotix.sn.user.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public abstract class AbstractBankCardBinding extends ViewDataBinding {

    // views
    public final EditText nameEdit;
    public final EditText numberEdit;
    public final TextView hintText;
    public final TextView typeCodeText;
    public final Button submitButton;
    public final ToolbarLayoutBinding toolbar;

    protected AbstractBankCardBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , Button submitButton
        , EditText nameEdit
        , EditText numberEdit
        , TextView hintText
        , TextView typeCodeText
        , ToolbarLayoutBinding toolbar
        ) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.nameEdit = nameEdit;
        this.numberEdit = numberEdit;
        this.hintText = hintText;
        this.typeCodeText = typeCodeText;
        this.toolbar = toolbar;
        // Ties the toolbar binding to this one, so a rebind the toolbar requests is forwarded here
        // and run in this binding's pass.
        setContainedBinding(this.toolbar);

    }

}

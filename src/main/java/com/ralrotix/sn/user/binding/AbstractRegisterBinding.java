/*
 * Base for the registration form binding. It exposes the phone, code and message code inputs, the
 * code image, the get-code text, the content layout, the submit button and the included toolbar
 * binding. The constructor only stores these references and links the toolbar as a contained
 * binding.
 */
package com.ralrotix.sn.user.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class AbstractRegisterBinding extends ViewDataBinding {

    // views
    public final TextView getCodeText;
    public final ImageView codeIcon;
    public final EditText codeEdit;
    public final EditText msgCodeEdit;
    public final EditText phoneEdit;
    public final LinearLayout contentLayout;
    public final Button submitButton;
    public final ToolbarLayoutBinding toolbar;

    /**
     * The three EditText parameters arrive in codeEdit, msgCodeEdit, phoneEdit order; callers must
     * keep that order because the types cannot catch a mix-up.
     */
    protected AbstractRegisterBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView getCodeText
        , Button submitButton
        , EditText codeEdit
        , EditText msgCodeEdit
        , EditText phoneEdit
        , ImageView codeIcon
        , LinearLayout contentLayout
        , ToolbarLayoutBinding toolbar
        ) {
        super(bindingComponent, root, localFieldCount);
        this.getCodeText = getCodeText;
        this.submitButton = submitButton;
        this.codeEdit = codeEdit;
        this.msgCodeEdit = msgCodeEdit;
        this.phoneEdit = phoneEdit;
        this.codeIcon = codeIcon;
        this.contentLayout = contentLayout;
        this.toolbar = toolbar;
        setContainedBinding(this.toolbar);

    }

}

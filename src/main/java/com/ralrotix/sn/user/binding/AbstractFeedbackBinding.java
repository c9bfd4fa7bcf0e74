/*
 * Base for the feedback screen binding. The text input, its clear icon, the confirm button, the
 * frame layout, the title text and the included toolbar binding are exposed as public final
 * fields. The constructor stores each view reference it is given and links the toolbar binding as
 * a contained child.
 */
package com.ralrotix.sn.user.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class AbstractFeedbackBinding extends ViewDataBinding {

    // views
    public final Button confirmButton;
    public final TextView titleText;
    public final EditText inputEdit;
    public final ImageView clearIcon;
    public final FrameLayout frameLayout;
    public final ToolbarLayoutBinding toolbar;

    protected AbstractFeedbackBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , EditText inputEdit
        , ImageView clearIcon
        , Button confirmButton
        , FrameLayout frameLayout
        , TextView titleText
        , ToolbarLayoutBinding toolbar
        ) {
        super(bindingComponent, root, localFieldCount);
        this.confirmButton = confirmButton;
        this.titleText = titleText;
        this.inputEdit = inputEdit;
        this.clearIcon = clearIcon;
        this.frameLayout = frameLayout;
        this.toolbar = toolbar;
        // After this call, a rebind requested by the toolbar is forwarded to this binding.
        setContainedBinding(this.toolbar);

    }

}

/*
 * Holds the typed view handles for the bind-code layout: two buttons, a VerificationCodeView, an
 * icon, layout containers, several TextViews and the included toolbar binding. A subclass finds
 * these views and passes them to the constructor once, and because the fields are final they
 * cannot be swapped afterwards.
 */
package com.ralrotix.lotlibrary.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tuo.customview.VerificationCodeView;

public abstract class AbstractBindCodeBinding extends ViewDataBinding {

    public final Button btnBind;
    public final Button btnTimer;
    public final VerificationCodeView codeView;
    public final ImageView iconView;
    public final LinearLayout numberLayout;
    public final LinearLayout timeLayout;
    /**
     * This is the binding of the included toolbar layout rather than a plain view, so it keeps its
     * own pending-binding state.
     */
    public final ToolbarBinding toolbar;
    public final RelativeLayout createInviteLayout;
    public final RelativeLayout inputBindLayout;
    public final TextView tipLayout;
    public final TextView hintText;
    public final TextView inviteCodeText;
    public final TextView layoutInfoText;

    /**
     * Arguments arrive in field-declaration order, not layout order, so a subclass must match each
     * view to its parameter by type and position.
     */
    protected AbstractBindCodeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , Button btnBind
        , Button btnTimer
        , VerificationCodeView codeView
        , ImageView iconView
        , LinearLayout numberLayout
        , LinearLayout timeLayout
        , ToolbarBinding toolbar
        , RelativeLayout createInviteLayout
        , RelativeLayout inputBindLayout
        , TextView tipLayout
        , TextView hintText
        , TextView inviteCodeText
        , TextView layoutInfoText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBind = btnBind;
        this.btnTimer = btnTimer;
        this.codeView = codeView;
        this.iconView = iconView;
        this.numberLayout = numberLayout;
        this.timeLayout = timeLayout;
        this.toolbar = toolbar;
        // This is called right after the toolbar field is set, so the included binding knows this
        // binding contains it and sends its rebind requests here.
        setContainedBinding(this.toolbar);
        this.createInviteLayout = createInviteLayout;
        this.inputBindLayout = inputBindLayout;
        this.tipLayout = tipLayout;
        this.hintText = hintText;
        this.inviteCodeText = inviteCodeText;
        this.layoutInfoText = layoutInfoText;
    }
}

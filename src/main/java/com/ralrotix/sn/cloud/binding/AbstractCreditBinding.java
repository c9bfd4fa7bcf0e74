/*
 * Gives a screen's binding typed, public final access to its views, including an embedded toolbar
 * binding. A subclass finds each view and passes it in. The constructor stores every reference and
 * registers the toolbar as a contained binding, so the toolbar refreshes through this binding
 * rather than on its own.
 */
package com.ralrotix.sn.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class AbstractCreditBinding extends ViewDataBinding {
    public final AbstractAppToolbarBinding appToolbar;
    public final Button btnBack;
    public final EditText etMobile;
    public final ImageView ivBackground;
    public final ImageView ivCreditAfter;
    public final LinearLayout llCreditAfterLayout;
    public final LinearLayout llCreditLayout;
    public final RecyclerView rvMonies;
    public final TextView tvEtHint;
    public final TextView tvHint;
    public final TextView tvMobile;
    public final TextView tvOrderNumber;
    public final TextView tvSuccessInfo;
    public final TextView tvTimeHint;

    /**
     * The constructor only stores references and checks none of them, so a null passed for any
     * view stays null in its field.
     */
    protected AbstractCreditBinding(DataBindingComponent bindingComponent, View root
        , int localFieldCount, AbstractAppToolbarBinding appToolbar, Button btnBack, EditText etMobile
        , ImageView ivBackground, ImageView ivCreditAfter, LinearLayout llCreditAfterLayout
        , LinearLayout llCreditLayout, RecyclerView rvMonies, TextView tvEtHint, TextView tvHint
        , TextView tvMobile, TextView tvOrderNumber, TextView tvSuccessInfo, TextView tvTimeHint) {
        super(bindingComponent, root, localFieldCount);
        this.appToolbar = appToolbar;
        // Registering the toolbar as contained links it to this binding as its parent, so a rebind
        // the toolbar requests is routed through this binding. Without the call, the toolbar would
        // schedule rebinds independently of the screen around it.
        setContainedBinding(this.appToolbar);
        this.btnBack = btnBack;
        this.etMobile = etMobile;
        this.ivBackground = ivBackground;
        this.ivCreditAfter = ivCreditAfter;
        this.llCreditAfterLayout = llCreditAfterLayout;
        this.llCreditLayout = llCreditLayout;
        this.rvMonies = rvMonies;
        this.tvEtHint = tvEtHint;
        this.tvHint = tvHint;
        this.tvMobile = tvMobile;
        this.tvOrderNumber = tvOrderNumber;
        this.tvSuccessInfo = tvSuccessInfo;
        this.tvTimeHint = tvTimeHint;
    }
}

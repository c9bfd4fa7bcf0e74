/*
 * Abstract data-binding base that holds final references to the views of one layout. These are the
 * phone and code inputs, the get-code and submit buttons, a room row with its name, address and
 * detail text, and an included toolbar. A subclass passes the inflated views into the constructor
 * once, and they stay fixed for the binding's lifetime.
 */
package com.ralrotix.lotlibrary.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * View references of lot_activity_un_bind: the room, the phone and code fields and the buttons.
 */
public abstract class AbstractCommunityBindBinding extends ViewDataBinding {

    public final EditText etCode;
    public final EditText etPhone;
    public final ImageView addressRow;
    public final TextView btnSubmit;
    /**
     * Binding of the included toolbar layout rather than a plain view.
     */
    public final ToolbarBinding toolbarLayout;
    public final RelativeLayout rlItem;
    public final TextView btnGetCode;
    public final TextView tvAddress;
    public final TextView tvDetail;
    public final TextView tvName;

    /**
     * Views arrive in the same order as the fields are declared; localFieldCount goes to
     * ViewDataBinding unchanged.
     */
    protected AbstractCommunityBindBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , EditText etCode
        , EditText etPhone
        , ImageView addressRow
        , TextView btnSubmit
        , ToolbarBinding toolbarLayout
        , RelativeLayout rlItem
        , TextView btnGetCode
        , TextView tvAddress
        , TextView tvDetail
        , TextView tvName
        ) {
        super(bindingComponent, root, localFieldCount);
        this.etCode = etCode;
        this.etPhone = etPhone;
        this.addressRow = addressRow;
        this.btnSubmit = btnSubmit;
        this.toolbarLayout = toolbarLayout;
        // setContainedBinding registers the toolbar binding as a child, so this binding's
        // pending-binding work also covers it.
        setContainedBinding(this.toolbarLayout);
        this.rlItem = rlItem;
        this.btnGetCode = btnGetCode;
        this.tvAddress = tvAddress;
        this.tvDetail = tvDetail;
        this.tvName = tvName;
    }
}

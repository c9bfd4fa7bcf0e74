/*
 * Holds typed references to the views of a house list entry: a picture, several text lines, three
 * action icons, a container and an included toolbar. A subclass looks each view up in the inflated
 * layout and passes it to the protected constructor, which stores it in a final field.
 */
package com.ralrotix.lotlibrary.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class AbstractHouseItemBinding extends ViewDataBinding {

    // views
    public final ImageView ivPic;
    public final TextView tvName;
    public final TextView tvPhone;
    public final TextView tvAddress;
    public final TextView tvDetails;
    public final TextView tvState;
    public final ImageView ivEdit;
    public final ImageView ivDelete;
    public final ImageView ivCall;
    public final ToolbarBinding toolbarLayout;

    /**
     * The parameter order is fixed, so a subclass must pass the views in exactly this sequence. A
     * view of the same type placed in the wrong position is silently stored under the wrong field.
     */
    protected AbstractHouseItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView ivPic
        , TextView tvName
        , TextView tvPhone
        , TextView tvAddress
        , TextView tvDetails
        , TextView tvState
        , ImageView ivEdit
        , ImageView ivDelete
        , ImageView ivCall
        , ToolbarBinding toolbarLayout
        , RelativeLayout rlContainer
        , TextView tvTitle
        , TextView tvSubtitle
        ) {
        super(bindingComponent, root, localFieldCount);
        this.ivPic = ivPic;
        this.tvName = tvName;
        this.tvPhone = tvPhone;
        this.tvAddress = tvAddress;
        this.tvDetails = tvDetails;
        this.tvState = tvState;
        this.ivEdit = ivEdit;
        this.ivDelete = ivDelete;
        this.ivCall = ivCall;
        this.toolbarLayout = toolbarLayout;
        // Registers the toolbar as a contained binding, so this binding becomes the parent that
        // the toolbar's rebind requests are routed to.
        setContainedBinding(toolbarLayout);
        this.rlContainer = rlContainer;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
    }
    public final RelativeLayout rlContainer;
    public final TextView tvTitle;
    public final TextView tvSubtitle;


}

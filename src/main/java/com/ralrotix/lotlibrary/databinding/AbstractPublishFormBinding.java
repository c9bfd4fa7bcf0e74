/*
 * Holds typed references to the views of a publish form: a message field, three choice icons,
 * contact fields separated by divider lines, an image list and a submit view. A subclass fills
 * them from the inflated layout through the protected constructor, which stores each in a final
 * field. The included toolbar is stored as a ToolbarBinding.
 */
package com.ralrotix.lotlibrary.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class AbstractPublishFormBinding extends ViewDataBinding {

    // views
    public final EditText etMsg;
    public final ImageView ivCommonality;
    public final ImageView ivHourse;
    public final ImageView ivWaterElectricity;
    public final TextView btnSubmit;
    public final TextView llTvHourse;
    public final ToolbarBinding toolbarLayout;

    protected AbstractPublishFormBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , EditText etMsg
        , ImageView ivCommonality
        , ImageView ivHourse
        , ImageView ivWaterElectricity
        , TextView btnSubmit
        , TextView llTvHourse
        , ToolbarBinding toolbarLayout
        , EditText etCall
        , EditText etMobile
        , View lineBottom
        , View lineCenter
        , View lineTop
        , TextView tvName
        , TextView tvPhone
        , RecyclerView rvImages
        ) {
        super(bindingComponent, root, localFieldCount);
        this.etMsg = etMsg;
        this.ivCommonality = ivCommonality;
        this.ivHourse = ivHourse;
        this.ivWaterElectricity = ivWaterElectricity;
        this.btnSubmit = btnSubmit;
        this.llTvHourse = llTvHourse;
        this.toolbarLayout = toolbarLayout;
        // Attaches the toolbar as a contained binding, so this binding is the parent that the
        // toolbar's rebind requests are routed to.
        setContainedBinding(toolbarLayout);
        this.etCall = etCall;
        this.etMobile = etMobile;
        // The divider lines are typed only as View, so callers get visibility and layout methods
        // but nothing specific to a widget.
        this.lineBottom = lineBottom;
        this.lineCenter = lineCenter;
        this.lineTop = lineTop;
        this.tvName = tvName;
        this.tvPhone = tvPhone;
        this.rvImages = rvImages;
    }
    public final EditText etCall;
    public final EditText etMobile;
    public final View lineBottom;
    public final View lineCenter;
    public final View lineTop;
    public final TextView tvName;
    public final TextView tvPhone;
    public final RecyclerView rvImages;


}

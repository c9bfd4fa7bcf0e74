/*
 * Holds ready references to the views of the advice-submission screen, so callers can use them
 * without looking each one up by id. A subclass passes every view into the protected constructor,
 * which stores each one in a public final field. The included toolbar comes in as a binding of its
 * own and is attached as a child of this one.
 */
package com.ralrotix.lotlibrary.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * View references of lot_activity_add_advice: village, type, content, pictures and submit.
 */
public abstract class ActivityAddAdviceBinding extends ViewDataBinding {

    public final EditText etContent;
    public final ImageView ivAdvice;
    public final ImageView ivComplaints;
    public final ImageView ivPic1;
    public final ImageView ivPic2;
    public final ImageView ivPic3;
    public final LinearLayout llAdviceType;
    public final LinearLayout llComplaintType;
    public final TextView btnSubmit;
    public final ToolbarBinding toolbarLayout;
    public final RecyclerView rvImages;
    public final TextView tvVillage;

    /**
     * The view arguments come in the same order as the fields. Swapping two of the same type, such
     * as the three picture views, would still compile but would put the wrong views in those
     * fields.
     */
    protected ActivityAddAdviceBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , EditText etContent
        , ImageView ivAdvice
        , ImageView ivComplaints
        , ImageView ivPic1
        , ImageView ivPic2
        , ImageView ivPic3
        , LinearLayout llAdviceType
        , LinearLayout llComplaintType
        , TextView btnSubmit
        , ToolbarBinding toolbarLayout
        , RecyclerView rvImages
        , TextView tvVillage
        ) {
        super(bindingComponent, root, localFieldCount);
        this.etContent = etContent;
        this.ivAdvice = ivAdvice;
        this.ivComplaints = ivComplaints;
        this.ivPic1 = ivPic1;
        this.ivPic2 = ivPic2;
        this.ivPic3 = ivPic3;
        this.llAdviceType = llAdviceType;
        this.llComplaintType = llComplaintType;
        this.btnSubmit = btnSubmit;
        this.toolbarLayout = toolbarLayout;
        // This runs after the field is assigned, so the toolbar binding itself, not null, is
        // registered as contained in this binding.
        setContainedBinding(this.toolbarLayout);
        this.rvImages = rvImages;
        this.tvVillage = tvVillage;
    }
}

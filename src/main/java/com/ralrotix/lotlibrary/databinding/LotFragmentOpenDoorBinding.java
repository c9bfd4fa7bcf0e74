/*
 * Holds ready references to the views of the open-door home screen, so callers can use them
 * without looking each one up by id. A subclass supplies every view through the protected
 * constructor, which stores each one in a public final field. Unlike the screens that include a
 * toolbar layout, the toolbar here is a plain Toolbar widget, so no child binding is registered.
 */
package com.ralrotix.lotlibrary.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * View references of lot_fragment_open_door (the open-door home).
 */
public abstract class LotFragmentOpenDoorBinding extends ViewDataBinding {

    public final ImageView openDoor;
    public final NestedScrollView scrollView;
    public final TextView chooseCommunity;
    public final ImageView ivBackground;
    public final RelativeLayout layoutNoCommunity;
    public final RecyclerView recyclerView;
    /**
     * This is a Toolbar view, not a binding, so its state is not part of this binding's pending
     * work.
     */
    public final Toolbar toolbar;
    public final TextView tvDevice;
    public final TextView changeDevice;
    public final TextView changeVillage;
    public final TextView tvInfo;
    public final TextView tvTitle;
    public final TextView tvVillage;

    /**
     * The arguments are stored in the order they are given. Several are TextViews, such as
     * tvDevice, changeDevice and changeVillage, so passing them in the wrong order would still
     * compile and mix up those fields.
     */
    protected LotFragmentOpenDoorBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView openDoor
        , NestedScrollView scrollView
        , TextView chooseCommunity
        , ImageView ivBackground
        , RelativeLayout layoutNoCommunity
        , RecyclerView recyclerView
        , Toolbar toolbar
        , TextView tvDevice
        , TextView changeDevice
        , TextView changeVillage
        , TextView tvInfo
        , TextView tvTitle
        , TextView tvVillage
        ) {
        super(bindingComponent, root, localFieldCount);
        this.openDoor = openDoor;
        this.scrollView = scrollView;
        this.chooseCommunity = chooseCommunity;
        this.ivBackground = ivBackground;
        this.layoutNoCommunity = layoutNoCommunity;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.tvDevice = tvDevice;
        this.changeDevice = changeDevice;
        this.changeVillage = changeVillage;
        this.tvInfo = tvInfo;
        this.tvTitle = tvTitle;
        this.tvVillage = tvVillage;
    }
}

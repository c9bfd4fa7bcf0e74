/*
 * Holds the main layout's views: the included toolbar binding, a NestedScrollView, three
 * RecyclerViews, a TabLayout and a count TextView. A subclass maps each view and passes it to the
 * constructor once, and the final fields keep them fixed for the binding's life.
 */
package com.ralrotix.lotlibrary.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public abstract class AbstractMainBinding extends ViewDataBinding {

    public final ToolbarBinding toolbar;
    public final NestedScrollView villageScroll;
    public final RecyclerView historyList;
    public final RecyclerView hourseList;
    public final RecyclerView villageList;
    public final TabLayout tabLayout;
    public final TextView devicesCountText;

    /**
     * The three RecyclerView parameters share a type, so a subclass must pass them in exactly this
     * order: historyList, then hourseList, then villageList.
     */
    protected AbstractMainBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ToolbarBinding toolbar
        , NestedScrollView villageScroll
        , RecyclerView historyList
        , RecyclerView hourseList
        , RecyclerView villageList
        , TabLayout tabLayout
        , TextView devicesCountText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        setContainedBinding(this.toolbar);
        this.villageScroll = villageScroll;
        this.historyList = historyList;
        this.hourseList = hourseList;
        this.villageList = villageList;
        this.tabLayout = tabLayout;
        this.devicesCountText = devicesCountText;
    }
}

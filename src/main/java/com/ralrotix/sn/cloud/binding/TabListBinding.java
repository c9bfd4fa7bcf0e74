/*
 * Base binding for a finance screen layout with a toolbar, three RecyclerViews, a TabLayout and
 * several containers. The constructor assigns them once as public final fields from objects a
 * subclass has already resolved; nothing here populates or switches them.
 */
package com.ralrotix.sn.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Typed view holders for the finance layout: the toolbar, the top list, the two tabs with their
 * lists, and the load-state view shown in place of the content.
 */
public abstract class TabListBinding extends ViewDataBinding {
    public final AbstractAppToolbarBinding toolbarLayout;
    /**
     * Typed only as View, so any view type at that id fits, and callers get no widget-specific
     * methods from it.
     */
    public final View loadStateLayout;
    public final NestedScrollView scrollView;
    public final LinearLayout contentLayout;
    public final LinearLayout extraListLayout;
    public final RecyclerView referenceList;
    public final TabLayout tabLayout;
    public final LinearLayout firstTabContent;
    public final RecyclerView defaultList;
    public final LinearLayout secondTabContent;
    public final RecyclerView attentionList;

    /**
     * Eleven view and binding arguments follow in a fixed order; three are RecyclerViews and four
     * LinearLayouts, so swapped arguments of the same type compile and bind the wrong lists.
     */
    protected TabListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , AbstractAppToolbarBinding toolbarLayout, View loadStateLayout, NestedScrollView scrollView
        , LinearLayout contentLayout, LinearLayout extraListLayout, RecyclerView referenceList
        , TabLayout tabLayout, LinearLayout firstTabContent, RecyclerView defaultList
        , LinearLayout secondTabContent, RecyclerView attentionList) {
        super(bindingComponent, root, localFieldCount);
        this.toolbarLayout = toolbarLayout;
        // Makes the toolbar binding a child of this one, so its rebind requests are routed here.
        setContainedBinding(this.toolbarLayout);
        this.loadStateLayout = loadStateLayout;
        this.scrollView = scrollView;
        this.contentLayout = contentLayout;
        this.extraListLayout = extraListLayout;
        this.referenceList = referenceList;
        this.tabLayout = tabLayout;
        this.firstTabContent = firstTabContent;
        this.defaultList = defaultList;
        this.secondTabContent = secondTabContent;
        this.attentionList = attentionList;
    }
}

/*
 * Holds the search layout's views: an EditText and search icon, the included toolbar binding, a
 * NestedScrollView, a results RelativeLayout, three RecyclerViews and two TextViews. A subclass
 * passes each one to the constructor once, and the final fields keep them fixed.
 */
package com.ralrotix.lotlibrary.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class AbstractSearchBinding extends ViewDataBinding {

    public final EditText searchText;
    public final ImageView searchIcon;
    public final ToolbarBinding toolbar;
    public final NestedScrollView villageScroll;
    public final RelativeLayout resultsLayout;
    public final RecyclerView historyList;
    public final RecyclerView resultsList;
    public final RecyclerView villagesList;
    public final TextView devicesCountText;
    public final TextView resultText;

    /**
     * Three RecyclerView parameters and two TextView parameters share types, so the compiler
     * cannot catch a swap, and a subclass must keep this exact order.
     */
    protected AbstractSearchBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , EditText searchText
        , ImageView searchIcon
        , ToolbarBinding toolbar
        , NestedScrollView villageScroll
        , RelativeLayout resultsLayout
        , RecyclerView historyList
        , RecyclerView resultsList
        , RecyclerView villagesList
        , TextView devicesCountText
        , TextView resultText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchText = searchText;
        this.searchIcon = searchIcon;
        this.toolbar = toolbar;
        // This is set after the toolbar field is assigned, which makes this binding the parent
        // that handles the toolbar's rebind requests.
        setContainedBinding(this.toolbar);
        this.villageScroll = villageScroll;
        this.resultsLayout = resultsLayout;
        this.historyList = historyList;
        this.resultsList = resultsList;
        this.villagesList = villagesList;
        this.devicesCountText = devicesCountText;
        this.resultText = resultText;
    }
}

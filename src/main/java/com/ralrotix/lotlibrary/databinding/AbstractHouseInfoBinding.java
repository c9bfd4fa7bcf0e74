/*
 * Holds typed references to the views of a house information form, such as name, phone and code
 * fields, a submit view and several read-only text lines, so code can reach them without lookups.
 * A subclass resolves each view from the inflated layout and passes it to the protected
 * constructor, which stores it in a final field that is set once. The included toolbar is kept as
 * its own ToolbarBinding.
 */
package com.ralrotix.lotlibrary.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class AbstractHouseInfoBinding extends ViewDataBinding {

    // views
    public final EditText etCode;
    public final EditText etName;
    public final EditText etPhone;
    public final TextView btnSubmit;
    public final ToolbarBinding toolbarLayout;

    protected AbstractHouseInfoBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , EditText etCode
        , EditText etName
        , EditText etPhone
        , TextView btnSubmit
        , ToolbarBinding toolbarLayout
        , RelativeLayout rlCode
        , TextView tvBuilding
        , TextView tvCode
        , TextView tvDate
        , TextView tvFloor
        , TextView tvHouse
        , TextView tvUnits
        , TextView tvVillageName
        ) {
        super(bindingComponent, root, localFieldCount);
        this.etCode = etCode;
        this.etName = etName;
        this.etPhone = etPhone;
        this.btnSubmit = btnSubmit;
        this.toolbarLayout = toolbarLayout;
        // Makes this binding the container of the toolbar binding, so rebind requests from the
        // toolbar are routed here and handled in this binding's pass.
        setContainedBinding(toolbarLayout);
        this.rlCode = rlCode;
        this.tvBuilding = tvBuilding;
        this.tvCode = tvCode;
        this.tvDate = tvDate;
        this.tvFloor = tvFloor;
        this.tvHouse = tvHouse;
        this.tvUnits = tvUnits;
        this.tvVillageName = tvVillageName;
    }
    public final RelativeLayout rlCode;
    public final TextView tvBuilding;
    public final TextView tvCode;
    public final TextView tvDate;
    public final TextView tvFloor;
    public final TextView tvHouse;
    public final TextView tvUnits;
    public final TextView tvVillageName;


}

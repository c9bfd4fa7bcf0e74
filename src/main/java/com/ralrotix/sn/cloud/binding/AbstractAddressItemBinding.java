/*
 * Base binding for an address list row that keeps the row's views as public final fields, assigned
 * once in the constructor from views a subclass has already located, plus a protected Address slot
 * for the subclass to fill and read.
 */
package com.ralrotix.sn.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixdara.baselibrary.moudle.Address;

/**
 * Typed view holders of one address row and its Address, which AddressItemBindingImpl shows.
 */
public abstract class AbstractAddressItemBinding extends ViewDataBinding {
    public final View line;
    public final RelativeLayout rlEdit;
    public final TextView tvFullAddress;
    public final TextView tvAddress;
    public final TextView tvDefault;
    public final TextView tvDelect;
    public final TextView tvEdit;
    public final TextView tvReceiver;
    /**
     * Has no setter in this class and stays null until a subclass assigns it.
     */
    protected Address mAddress;

    protected AbstractAddressItemBinding(DataBindingComponent bindingComponent, View root
        , int localFieldCount, View line, RelativeLayout rlEdit, TextView tvFullAddress, TextView tvAddress
        , TextView tvDefault, TextView tvDelect, TextView tvEdit, TextView tvReceiver) {
        // localFieldCount only goes to ViewDataBinding; the views are stored as given, without
        // null checks.
        super(bindingComponent, root, localFieldCount);
        this.line = line;
        this.rlEdit = rlEdit;
        this.tvFullAddress = tvFullAddress;
        this.tvAddress = tvAddress;
        this.tvDefault = tvDefault;
        this.tvDelect = tvDelect;
        this.tvEdit = tvEdit;
        this.tvReceiver = tvReceiver;
    }
}

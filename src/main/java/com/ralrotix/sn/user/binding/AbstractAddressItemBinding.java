/*
 * Base for one address list item binding. It exposes the item's text views, edit row and divider
 * as public final fields and keeps the bound Address for subclasses. The concrete binding
 * implements setAddress and reads the stored field when it refreshes the texts.
 */
package com.ralrotix.sn.user.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixdara.baselibrary.moudle.Address;

public abstract class AbstractAddressItemBinding extends ViewDataBinding {

    // views
    public final TextView addressText;
    public final TextView defaultText;
    public final TextView makeDefaultText;
    public final TextView deleteText;
    public final RelativeLayout editLayout;
    /**
     * Last value passed to setAddress; it stays null until setAddress is called and may be set to
     * null.
     */
    protected Address address;
    public final View lineView;
    public final TextView receiverText;
    public final TextView editText;

    protected AbstractAddressItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , View lineView
        , RelativeLayout editLayout
        , TextView addressText
        , TextView defaultText
        , TextView makeDefaultText
        , TextView deleteText
        , TextView editText
        , TextView receiverText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.lineView = lineView;
        this.editLayout = editLayout;
        this.addressText = addressText;
        this.defaultText = defaultText;
        this.makeDefaultText = makeDefaultText;
        this.deleteText = deleteText;
        this.editText = editText;
        this.receiverText = receiverText;
    }

    /**
     * Implementations store the value, mark it dirty and schedule a rebind.
     */
    public abstract void setAddress(Address address);
}

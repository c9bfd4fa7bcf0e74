/*
 * Base for the address edit form binding, exposing its four inputs, two tag labels and the
 * included toolbar binding. It also holds the Address whose fields fill the inputs. Subclasses
 * implement setAddress and copy the stored value into the inputs during their binding pass.
 */
package com.ralrotix.sn.user.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixdara.baselibrary.moudle.Address;

public abstract class AbstractEditAddressBinding extends ViewDataBinding {

    // views
    public final EditText addressEdit;
    public final EditText areaEdit;
    public final EditText receiverEdit;
    public final TextView nameTagText;
    public final EditText phoneEdit;
    public final TextView phoneTagText;
    public final ToolbarLayoutBinding toolbar;
    // variables
    protected Address address;

    protected AbstractEditAddressBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , EditText addressEdit
        , EditText areaEdit
        , EditText receiverEdit
        , TextView nameTagText
        , EditText phoneEdit
        , TextView phoneTagText
        , ToolbarLayoutBinding toolbar
        ) {
        super(bindingComponent, root, localFieldCount);
        this.addressEdit = addressEdit;
        this.areaEdit = areaEdit;
        this.receiverEdit = receiverEdit;
        this.nameTagText = nameTagText;
        this.phoneEdit = phoneEdit;
        this.phoneTagText = phoneTagText;
        this.toolbar = toolbar;
        // Makes the toolbar binding report its rebind requests to this binding.
        setContainedBinding(this.toolbar);

    }
    public abstract void setAddress(Address address);
}

/*
 * Handles the edit action on an address row. It records which item is being edited and opens the
 * editor with that address, so the result can replace it later.
 */
package com.ralrotix.sn.user.ui.deliveaddress;

import android.content.Intent;
import android.view.View;

import com.ralrotix.sn.user.ui.editaddress.EditAddressActivityUser;
import com.ixdara.baselibrary.util.Logger;
import com.ixdara.baselibrary.moudle.Address;

class EditAddressClickListener implements View.OnClickListener {

    final AddressAdapter adapter;
    final Address address;

    EditAddressClickListener(AddressAdapter adapter, Address address) {
        this.adapter = adapter;
        this.address = address;
    }

    @Override
    public void onClick(View v) {
        // The index is looked up at tap time rather than stored at bind. If the address is no
        // longer in the list, indexOf gives -1 and the result is treated as an add.
        adapter.activity.editIndex = adapter.activity.adapter.getItems().indexOf(address);
        Logger.logError("编辑的Item下标位：" + adapter.activity.editIndex);
        // The address goes in as the "data" extra, the same key that onActivityResult reads back.
        adapter.activity.startActivityForResult(
                new Intent(adapter.activity, EditAddressActivityUser.class)
                        .putExtra("data", address), 100);
    }
}

package com.ralrotix.sn.user.ui.deliveaddress;

import android.view.View;

import com.ixdara.baselibrary.moudle.Address;

/**
 * Edit-mode tap on deleteText. Deletion goes through the activity, which reads the token.
 */
class DeleteClickListener implements View.OnClickListener {

    final AddressAdapter adapter;
    final Address address;

    DeleteClickListener(AddressAdapter adapter, Address address) {
        this.adapter = adapter;
        this.address = address;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.deleteAddress(address);
    }
}

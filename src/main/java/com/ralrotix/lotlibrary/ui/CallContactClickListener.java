/*
 * Opens the phone dialer prefilled with the tapped contact's number.
 */
package com.ralrotix.lotlibrary.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ralrotix.lotlibrary.module.ContactsSN;

/**
 * Tapping a property contact opens the dialer with that contact's phone number.
 */
class CallContactClickListener implements View.OnClickListener {
    final CallContactAdapter adapter;
    final ContactsSN contact;

    CallContactClickListener(CallContactAdapter adapter, ContactsSN contact) {
        this.adapter = adapter;
        this.contact = contact;
    }

    @Override
    public void onClick(View view) {
        // ACTION_DIAL only fills in the number and the user still presses call, so no call
        // permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + contact.getVcPhone()));
        // Started from the adapter's activity, because the listener itself holds no Context.
        adapter.activity.startActivity(intent);
    }
}

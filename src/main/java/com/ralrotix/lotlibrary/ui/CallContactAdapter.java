/*
 * Binds each ContactsSN of CallManagementActivity's contact list into a row with phone, name and
 * detail, and gives every row a CallContactClickListener for that contact.
 */
package com.ralrotix.lotlibrary.ui;

import android.content.Context;

import com.ralrotix.lotlibrary.R;
import com.ralrotix.lotlibrary.module.ContactsSN;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.List;

class CallContactAdapter extends CommonAdapter<ContactsSN> {
    final CallManagementActivity activity;

    CallContactAdapter(CallManagementActivity activity, Context context, int layoutId, List<ContactsSN> datas) {
        super(context, layoutId, datas);
        this.activity = activity;
    }

    @Override
    protected void convert(ViewHolder holder, ContactsSN contactsSN, int position) {
        // The phone text is written on every bind, replacing whatever a recycled row showed
        // before.
        holder.setText(R.id.tv_phone, contactsSN.getVcPhone());
        // If the name or detail is null, that field is cleared, so a recycled row shows no
        // earlier contact's text.
        if (contactsSN.getVcName() != null)
            holder.setText(R.id.tv_Name, contactsSN.getVcName());
        else
            holder.setText(R.id.tv_Name, "");
        if (contactsSN.getVcDetail() != null)
            holder.setText(R.id.tv_Detail, contactsSN.getVcDetail());
        else
            holder.setText(R.id.tv_Detail, "");
        // A new listener is made on every bind, so a recycled row always acts on the contact it
        // now shows and not on an earlier one.
        holder.itemView.setOnClickListener(new CallContactClickListener(this, contactsSN));
    }
}

/*
 * Wires the custom picker layout: the finish text triggers the confirm listener and the cancel
 * image the cancel listener. Both listeners reach the activity through this object.
 */
package com.ralrotix.sn.user.ui.tenants;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrotix.sn.user.R;

class TimePickerLayoutListener implements com.bigkoo.pickerview.listener.CustomListener {
    final TenantsActivity activity;

    TimePickerLayoutListener(TenantsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void customLayout(View v) {
        TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
        ImageView ivCancel = (ImageView) v.findViewById(R.id.iv_cancel);
        tvFinish.setOnClickListener(new TimePickerConfirmListener(this));
        ivCancel.setOnClickListener(new TimePickerCancelListener(this));
    }
}

/*
 * Wires the car-kind picker's custom layout: tv_finish gets CarKindConfirmClick and iv_cancel gets
 * CarKindCancelClick. Both handlers reach the picker only through this listener's activity field.
 */
package com.ralrotix.sn.cloud.ui.smart;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;
import com.ralrotix.sn.cloud.R;

final class CarKindLayoutListener implements CustomListener {
    final CarInfoActivity activity;

    CarKindLayoutListener(final CarInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void customLayout(final View v) {
        TextView finishLayout = v.findViewById(R.id.tv_finish);
        finishLayout.setOnClickListener(new CarKindConfirmClick(this));
        ImageView iv_cancel = v.findViewById(R.id.iv_cancel);
        iv_cancel.setOnClickListener(new CarKindCancelClick(this));
    }
}

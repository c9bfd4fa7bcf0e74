package com.ralrotix.lotlibrary.ui.advice;

import android.view.View;

import com.ralrotix.lotlibrary.R;

/**
 * Marks the form as an advice, stored as adviceType "1". The list shows type 0 as a complaint.
 */
class SelectAdviceTypeListener implements View.OnClickListener {
    final AddAdviceActivity activity;

    SelectAdviceTypeListener(AddAdviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Already selected, so the icons are left as they are.
        if (activity.adviceType.equals("1"))
            return;

        activity.binding.ivAdvice.setImageResource(R.drawable.ic_lot_advice_selected);
        activity.binding.ivComplaints.setImageResource(R.drawable.ic_lot_complaints_uncheck);
        activity.adviceType = "1";
    }
}

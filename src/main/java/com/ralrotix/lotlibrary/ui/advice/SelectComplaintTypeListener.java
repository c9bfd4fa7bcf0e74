/*
 * Swaps the two type icons so the complaint icon shows as selected, and records the choice on
 * AddAdviceActivity. Tapping it again when complaint is already chosen does nothing.
 * SubmitAdviceClickListener sends the stored value.
 */
package com.ralrotix.lotlibrary.ui.advice;

import android.view.View;

import com.ralrotix.lotlibrary.R;

/**
 * Marks the form as a complaint, stored as adviceType "0".
 */
class SelectComplaintTypeListener implements View.OnClickListener {
    final AddAdviceActivity activity;

    SelectComplaintTypeListener(AddAdviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.adviceType.equals("0"))
            return;

        activity.binding.ivComplaints.setImageResource(R.drawable.ic_lot_complaints_selected);
        activity.binding.ivAdvice.setImageResource(R.drawable.ic_lot_advice_uncheck);
        activity.adviceType = "0";
    }
}

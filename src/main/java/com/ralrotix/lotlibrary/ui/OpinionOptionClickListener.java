/*
 * Click handler for one choice row. It updates the selections array that the card shares and the
 * adapter's selectedIndex.
 */
package com.ralrotix.lotlibrary.ui;

import android.view.View;
import android.widget.TextView;

import com.ralrotix.lotlibrary.R;

class OpinionOptionClickListener implements View.OnClickListener {
    final boolean singleChoice;
    final int position;
    final TextView textView;
    final OpinionOptionAdapter owner;

    OpinionOptionClickListener(OpinionOptionAdapter owner, boolean singleChoice, int position, TextView textView) {
        this.owner = owner;
        this.singleChoice = singleChoice;
        this.position = position;
        this.textView = textView;
    }

    @Override
    public void onClick(View view) {
        // Single choice: tapping a new row sets its slot to 1 and clears the slot picked before,
        // and tapping the picked row again clears it. For example, picking row 2 after row 0 turns
        // {1,0,0} into {0,0,1}. The whole list is then rebound so every icon follows
        // selectedIndex.
        if (singleChoice) {
            if (owner.selectedIndex != position) {
                owner.selections[position] = 1;
                if (owner.selectedIndex != -1) {
                    owner.selections[owner.selectedIndex] = 0;
                }
                owner.selectedIndex = position;
            } else {
                owner.selections[position] = 0;
                owner.selectedIndex = -1;
            }
            owner.notifyDataSetChanged();
        } else {
            // Multi-choice flips only this row's slot and changes this row's icon directly.
            if (owner.selections[position] == 0) {
                owner.selections[position] = 1;
                owner.setRightDrawable(textView, R.drawable.ic_lot_multi_select);
            } else {
                owner.selections[position] = 0;
                owner.setRightDrawable(textView, R.drawable.ic_lot_multi_unchick);
            }
        }
    }
}

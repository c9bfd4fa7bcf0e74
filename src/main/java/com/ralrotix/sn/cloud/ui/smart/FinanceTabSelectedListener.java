/*
 * Switches FinanceActivity between its two tab content areas. Position 0 shows firstTabContent and
 * hides secondTabContent, and position 1 does the reverse.
 */
package com.ralrotix.sn.cloud.ui.smart;

import android.support.design.widget.TabLayout;
import android.view.View;

class FinanceTabSelectedListener implements TabLayout.OnTabSelectedListener {
    final FinanceActivity activity;

    FinanceTabSelectedListener(FinanceActivity activity) {
    this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Any other position leaves both views as they were.
        switch (tab.getPosition()) {
            case 0:
                activity.binding.firstTabContent.setVisibility(View.VISIBLE);
                activity.binding.secondTabContent.setVisibility(View.GONE);
                break;
            case 1:
                activity.binding.firstTabContent.setVisibility(View.GONE);
                activity.binding.secondTabContent.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * No work is needed here, because selecting the other tab already sets both views.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}

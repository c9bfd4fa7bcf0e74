/*
 * Routes taps on the shortcut grid to activities. It matches on the adapter position only, never
 * on the tapped RecentInfo, so the result depends on the order in which
 * OpenDoorFragment.initData() adds its ten items. Each branch starts a new activity from the
 * fragment's context; long clicks are left unhandled.
 */
package com.ralrotix.lotlibrary.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralrotix.lotlibrary.ui.BindedHourseActivity;
import com.ralrotix.lotlibrary.ui.CallManagementActivity;
import com.ralrotix.lotlibrary.ui.FaceActivity;
import com.ralrotix.lotlibrary.ui.FamilyHouseActivity;
import com.ralrotix.lotlibrary.ui.HelperActivity;
import com.ralrotix.lotlibrary.ui.InviteBindActivity;
import com.ralrotix.lotlibrary.ui.OpinionsActivity;
import com.ralrotix.lotlibrary.ui.aboutcertification.OwnerCertificationActivity;
import com.ralrotix.lotlibrary.ui.advice.AdvicesActivity;
import com.ralrotix.lotlibrary.ui.advice.NoticeActivity;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

class ActionItemClickListener implements MultiItemTypeAdapter.OnItemClickListener {
    final OpenDoorFragment fragment;

    ActionItemClickListener(OpenDoorFragment openDoorFragment) {
        this.fragment = openDoorFragment;
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
        return false;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
        // Positions 0 to 9 line up one-to-one with the add() calls in initData(). For example,
        // position 5 is the sixth item added, face_entry, and opens FaceActivity. If items are
        // inserted, removed or reordered there, this switch must be changed to match. Otherwise
        // taps open the wrong screen.
        switch (position) {
            case 0:
                this.fragment.startActivity(new Intent(this.fragment.getContext(), InviteBindActivity.class));
                return;
            case 1:
                this.fragment.startActivity(new Intent(this.fragment.getContext(), NoticeActivity.class));
                return;
            case 2:
                this.fragment.startActivity(new Intent(this.fragment.getContext(), OwnerCertificationActivity.class));
                return;
            case 3:
                this.fragment.startActivity(new Intent(this.fragment.getContext(), BindedHourseActivity.class));
                return;
            case 4:
                this.fragment.startActivity(new Intent(this.fragment.getContext(), FamilyHouseActivity.class));
                return;
            case 5:
                this.fragment.startActivity(new Intent(this.fragment.getContext(), FaceActivity.class));
                return;
            case 6:
                this.fragment.startActivity(new Intent(this.fragment.getContext(), CallManagementActivity.class));
                return;
            case 7:
                this.fragment.startActivity(new Intent(this.fragment.getContext(), AdvicesActivity.class));
                return;
            case 8:
                this.fragment.startActivity(new Intent(this.fragment.getContext(), OpinionsActivity.class));
                return;
            case 9:
                this.fragment.startActivity(new Intent(this.fragment.getContext(), HelperActivity.class));
                return;
            // Positions 10 and above do nothing, so extra grid items need their own case here.
            default:
                return;
        }
    }
}

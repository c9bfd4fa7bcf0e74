/*
 * Handles the confirm button of the permission rationale dialog by opening this app's system
 * details page, addressed by a "package:" URI built from the activity's package name.
 */
package com.ralrotix.sn.user.ui.fragment.mine;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class SettingsClickListener implements MaterialDialog.SingleButtonCallback {

    final MineFragment fragment;

    SettingsClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.parse("package:"+fragment.getActivity().getPackageName());
        intent.setData(uri);
        // Started for a result with code 900; when that result is not OK, onActivityResult answers
        // with a toast about the needed permissions.
        fragment.startActivityForResult(intent,900);
    }
}

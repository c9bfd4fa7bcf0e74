/*
 * Switches the old-password field between masked and plain text each time its icon is tapped, and
 * swaps the icon to match. It writes straight into the activity's binding, so that binding must
 * exist before the first tap.
 */
package com.ralrotix.sn.user.ui.changepassword;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.ralrotix.sn.user.R;

class OldPasswordToggle implements View.OnClickListener {
    final ChangePasswordActivityUser activity;

    // 旧密码是否是可见的
    boolean passwordVisible = false;

    OldPasswordToggle(ChangePasswordActivityUser activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Example: the first tap finds false, shows plain text with the show icon and flips the
        // flag to true, and the next tap masks the field again.
        if (passwordVisible) {
            activity.binding.oldPsdIcon.setImageResource(R.mipmap.ic_user_psd_close);
            activity.binding.oldPsdEdit.setTransformationMethod(
                    PasswordTransformationMethod.getInstance());
        } else {
            activity.binding.oldPsdIcon.setImageResource(R.mipmap.ic_user_psd_show);
            activity.binding.oldPsdEdit.setTransformationMethod(
                    HideReturnsTransformationMethod.getInstance());
        }
        passwordVisible = !passwordVisible;
    }
}

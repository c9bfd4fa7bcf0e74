/*
 * Switches the confirmation field between masked and plain text each time its icon is tapped, and
 * swaps the icon to match. It writes straight into the activity's binding, so that binding must
 * exist before the first tap.
 */
package com.ralrotix.sn.user.ui.changepassword;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.ralrotix.sn.user.R;

class ConfirmPasswordToggle implements View.OnClickListener {
    final ChangePasswordActivityUser activity;
    /**
     * Starts false, matching a masked field. The first tap shows plain text with the show icon,
     * and the second tap masks the field again.
     */
    boolean passwordVisible = false;

    ConfirmPasswordToggle(ChangePasswordActivityUser activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (passwordVisible) {
            activity.binding.confirmIcon.setImageResource(R.mipmap.ic_user_psd_close);
            activity.binding.confirmEdit.setTransformationMethod(
                    PasswordTransformationMethod.getInstance());
        } else {
            activity.binding.confirmIcon.setImageResource(R.mipmap.ic_user_psd_show);
            activity.binding.confirmEdit.setTransformationMethod(
                    HideReturnsTransformationMethod.getInstance());
        }
        passwordVisible = !passwordVisible;
    }
}

/*
 * Tapping the avatar hands off to the activity's avatar chooser; the listener keeps no state of
 * its own.
 */
package com.ralrotix.sn.user.ui.usercenter;

import android.view.View;

class AvatarClickListener implements View.OnClickListener {

    final UserCenterActivityUser user;

    AvatarClickListener(UserCenterActivityUser user) {
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        user.showAvatarChooser();
    }
}

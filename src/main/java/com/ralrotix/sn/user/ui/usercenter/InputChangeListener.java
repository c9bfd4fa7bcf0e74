/*
 * Input callback for a MaterialDialog whose onInput ignores each keystroke; the entered text is
 * read when the dialog button is pressed.
 */
package com.ralrotix.sn.user.ui.usercenter;

import com.afollestad.materialdialogs.MaterialDialog;

class InputChangeListener implements MaterialDialog.InputCallback {

    final UserCenterActivityUser user;

    InputChangeListener(UserCenterActivityUser user) {
        this.user = user;
    }

    @Override
    public void onInput(MaterialDialog dialog, CharSequence input) {
        // No live validation of the input.
    }
}

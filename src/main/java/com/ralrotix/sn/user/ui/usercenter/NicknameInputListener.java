/*
 * Button callback of the nickname dialog that reads the dialog's input text and sends it unchanged
 * to the presenter.
 */
package com.ralrotix.sn.user.ui.usercenter;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class NicknameInputListener implements MaterialDialog.SingleButtonCallback {

    final UserCenterActivityUser user;

    NicknameInputListener(UserCenterActivityUser user) {
        this.user = user;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        // Empty input is passed on as an empty string, with no trimming or length check here.
        String nickname = dialog.getInputEditText().getText().toString();
        user.presenter.updateNickname(nickname);
    }
}

/*
 * Contract between the change-phone screen and its presenter. The view offers messages, control of
 * the code button and a success hook. The presenter adds the two user actions to ActionCallback's
 * onGranted and onDenied.
 */
package com.ralrotix.sn.user.ui.changephone;

import com.ixdara.baselibrary.base.ActionCallback;

public interface ChangePhoneContract {

    interface ChangePhoneView {

        void showLoginTimeout();

        void showToast(int msg);

        void showMessage(String msg);

        void setCodeButtonEnabled(boolean enabled);

        void setCodeButtonText(String string);

        void onChangeSuccess();

    }

    interface Presenter extends ActionCallback {

        void sendCode(String phone, String imgCode);

        void changePhone(String phone, String msgCode);

    }

}

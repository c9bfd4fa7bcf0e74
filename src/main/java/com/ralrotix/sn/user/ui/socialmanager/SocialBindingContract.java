package com.ralrotix.sn.user.ui.socialmanager;

import com.ixdara.baselibrary.base.ActionCallback;

public class SocialBindingContract {

    /**
     * showAlertDialog is for a social account already tied to another user. showLoginTimeout is called
     * from onRefreshUnauthorized.
     */
    interface SocialBindingView {
        void setAlipayBound(boolean enabled);

        void setWechatBound(boolean enabled);

        void showLoginTimeout();

        void showMessage(String message);

        void showAlertDialog(String message);
    }

    interface SocialBindingPresenter extends ActionCallback {
    }
}

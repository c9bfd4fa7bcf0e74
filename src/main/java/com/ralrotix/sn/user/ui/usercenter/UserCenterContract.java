/*
 * Contract between the user center screen and its presenter: the view calls the presenter with the
 * user's edits, and the presenter's callbacks answer through the view's show methods.
 */
package com.ralrotix.sn.user.ui.usercenter;

import com.ixdara.baselibrary.base.ActionCallback;

public interface UserCenterContract {

    /**
     * Also receives onGranted and onDenied from ActionCallback, which the implementation uses to
     * start loading or to drop the view.
     */
    interface UserCenterPresenter extends ActionCallback {

        void updateNickname(String nickname);

        void updateSex(boolean sex);

        void logout();

        void uploadAvatar(String uri);

        void updateBirthday(String selectedDate);
    }

    interface UserCenterView {

        void showLoading(boolean pullToRefresh);

        void showLoginTimeout();

        void showUsername(String username);

        void showNickname(String nickname);

        void showSex(boolean sex);

        void showAuthentication(boolean realinfo);

        void showPhone(String phone);

        void showBirthday(String birthday);

        void showMessage(String message);

        void closeDialog();

        void showAvatar(String avatar);
    }
}

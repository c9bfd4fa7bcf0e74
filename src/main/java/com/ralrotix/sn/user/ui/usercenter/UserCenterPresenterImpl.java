/*
 * Presenter for the user center that reads the signed-in user from preferences and sends profile
 * reads and edits through UserRetrofitLoader. Each edit copies one field into the shared
 * userCenterBean and sends that whole bean as a string with the stored access token. A per-field
 * callback then updates the view and retries after a token refresh. Avatar changes take two
 * requests: uploadFile posts the image, then saveAvatar saves the returned URL.
 */
package com.ralrotix.sn.user.ui.usercenter;

import com.google.gson.Gson;
import com.ralrotix.sn.user.api.UserRetrofitLoader;
import com.ixdara.baselibrary.BaseApplication;
import com.ixdara.baselibrary.util.SharedPrefsUtil;
import com.ixdara.baselibrary.moudle.UserBean;
import com.ixdara.baselibrary.moudle.UserCenterBean;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

public class UserCenterPresenterImpl
        implements UserCenterContract.UserCenterPresenter {

    /**
     * Public so the callbacks in this package can report back; it is null after onDenied.
     */
    public UserCenterContract.UserCenterView view;
    /**
     * Shared profile model that every save mutates and sends in full; it must be non-null before
     * any save method runs, and nothing in this class assigns it.
     */
    UserCenterBean userCenterBean;

    public UserCenterPresenterImpl(UserCenterContract.UserCenterView view) {
        this.view = view;
    }

    @Override
    public void onGranted() {
        view.showLoading(true);
        loadUserInfo();
    }

    @Override
    public void onDenied() {
        view = null;
    }

    @Override
    public void updateNickname(String nickname) {
        saveNickname(nickname);
    }

    @Override
    public void updateSex(boolean sex) {
        saveSex(sex);
    }

    @Override
    public void logout() {
        // Clears every preference, including the userConfig entry, then posts the string event
        // exit.
        SharedPrefsUtil.clearAll(BaseApplication.getInstance());
        EventBus.getDefault().post("exit");
    }

    @Override
    public void uploadAvatar(String uri) {
        uploadFile(uri);
    }

    @Override
    public void updateBirthday(String date) {
        saveBirthday(date);
    }

    /******************************standalone method**************************/

    private UserBean readUserConfig() {
        // Parsed afresh on each call, so each request uses whatever token is stored at that
        // moment.
        String userConfig = SharedPrefsUtil.getStringDefault(BaseApplication.getInstance(), "userConfig", "");
        Gson gson = new Gson();
        return gson.fromJson(userConfig, UserBean.class);
    }


    /**
     * 访问网络，加载用户信息
     */
    final void loadUserInfo() {
        UserBean user = readUserConfig();
        UserRetrofitLoader
                .getInstance()
                .queryUserInfo(user.getAccess_token(), new UserCenterLoadCallback(this));
    }


    final void uploadFile(String filePath) {
        UserBean user = this.readUserConfig();
        UserRetrofitLoader
                .getInstance()
                .uploadFile(new File(filePath), user.getAccess_token(), new UploadAvatarCallback(this, filePath));
    }

    /**
     * 上传Avatar URL 和 Birthday
     */

    final void saveAvatar(String avatarUrl) {
        // A null URL from the upload ends the flow here with the dialog closed.
        if (avatarUrl == null) {
            view.closeDialog();
            return;
        }
        UserBean user = this.readUserConfig();
        // The bean keeps this value even if the request fails, so later saves send it too.
        userCenterBean.setAvatar(avatarUrl);
        UserRetrofitLoader
                .getInstance()
                .updateUserInfo(user.getAccess_token(), userCenterBean.toString(), new UpdateAvatarCallback(this, avatarUrl, user));
    }

    final void saveNickname(String nickname) {
        UserBean user = this.readUserConfig();
        userCenterBean.setNickName(nickname);
        UserRetrofitLoader
                .getInstance()
                .updateUserInfo(user.getAccess_token(), userCenterBean.toString(), new UpdateNicknameCallback(this, nickname, user));
    }

    private void saveSex(boolean sex) {
        UserBean user = this.readUserConfig();
        userCenterBean.setSex(sex);
        UserRetrofitLoader
                .getInstance()
                .updateUserInfo(user.getAccess_token(), userCenterBean.toString(), new UpdateSexCallback(this, sex));
    }

    final void saveBirthday(String birthday) {
        UserBean user = this.readUserConfig();
        userCenterBean.setBirthday(birthday);
        UserRetrofitLoader
                .getInstance()
                .updateUserInfo(user.getAccess_token(), userCenterBean.toString(), new UpdateBirthdayCallback(this, birthday));
    }


}

/*
 * Settings screen. On setup it binds the layout and toolbar, and it marks the update row when the
 * version cached under "version" in shared preferences differs from the installed one. initData
 * fetches the user's phone number through UserInfoCallback. Row clicks in onClick open the user,
 * phone, binding and password screens, show the cached update panel, post the cached VersionBean
 * on EventBus to start a download, or log out. The phone screen's result updates the shown number,
 * and onPause closes any open dialog.
 */
package com.ralrotix.sn.cloud.ui;

import android.content.Intent;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.ralrotix.sn.cloud.R;
import com.ralrotix.sn.cloud.binding.AbstractSettingsBinding;
import com.ralrotix.sn.user.api.UserRetrofitLoader;
import com.ralrotix.sn.user.ui.LoginActivityUser;
import com.ralrotix.sn.user.ui.changepassword.ChangePasswordActivityUser;
import com.ralrotix.sn.user.ui.changephone.ChangePhoneActivityUser;
import com.ralrotix.sn.user.ui.socialmanager.OtherBindingActivity;
import com.ralrotix.sn.user.ui.usercenter.UserCenterActivityUser;
import com.ixdara.baselibrary.base.BaseActivity;
import com.ixdara.baselibrary.moudle.EventBean;
import com.ixdara.baselibrary.moudle.UserBean;
import com.ixdara.baselibrary.moudle.VersionBean;
import com.ixdara.baselibrary.util.AppInfoHelper;
import com.ixdara.baselibrary.util.SharedPrefsUtil;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Set in initViews and read by UserInfoCallback to fill the phone row, so it must be bound
     * before that callback arrives.
     */
    AbstractSettingsBinding binding;

    @Override
    public void initViews() {
        setStatusBarTransparent();
        binding = (AbstractSettingsBinding) bindContentView(R.layout.app_activity_setting);
        setStatusBarPaddingAndHeight(binding.appToolbar.toolbar);
        initToolbar(binding.appToolbar.toolbar);
        binding.appToolbar.tvTitle.setText("设置");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Gson returns null for an empty string, so with nothing cached the row keeps its default
        // text. Versions are compared with equals, so any difference counts: installed "1.0.2"
        // against cached "1.0.3" shows the upgrade prompt.
        VersionBean stored = new Gson().fromJson(SharedPrefsUtil.getStringDefault(this, "version", ""), VersionBean.class);
        if (stored != null && !AppInfoHelper.getInstance().getVersionName(this).equals(stored.getVersionNum())) {
            binding.tvCheck.setText("点击升级");
        }
        binding.upgradeLayout.btnUpdate.setOnClickListener(this);
    }

    @Override
    public void initData() {
        queryUserInfo();
    }

    @Override
    public void setNavigationBack() {
        // Toolbar back finishes through SettingCloseListener. Every row and both upgrade-panel
        // buttons are routed to this activity's onClick.
        binding.appToolbar.toolbar.setNavigationOnClickListener(new SettingCloseListener(this));
        binding.rlUserInfo.setOnClickListener(this);
        binding.rlPhone.setOnClickListener(this);
        binding.rlBind.setOnClickListener(this);
        binding.rlChangePassword.setOnClickListener(this);
        binding.rlGeneral.setOnClickListener(this);
        binding.rlCheck.setOnClickListener(this);
        binding.rlayAbout.setOnClickListener(this);
        binding.tvLogin.setOnClickListener(this);
        binding.upgradeLayout.btnUpdate.setOnClickListener(this);
        binding.upgradeLayout.btnCancel.setOnClickListener(this);

    }

    final void queryUserInfo() {
        // The token is read afresh on each call, which matters because UserInfoCallback calls this
        // method again after a token refresh.
        UserBean bean = getUserConfig();
        UserRetrofitLoader.getInstance().queryUserInfo(bean.getAccess_token(), new UserInfoCallback(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlay_userInfo:
                startActivity(new Intent(this, UserCenterActivityUser.class));
                break;
            case R.id.rlay_phone:
                // Request code 3 is matched in onActivityResult to show the changed phone number.
                startActivityForResult(new Intent(this, ChangePhoneActivityUser.class), 3);
                break;
            case R.id.rlay_bind:
                startActivity(new Intent(this, OtherBindingActivity.class));
                break;
            case R.id.rlay_changePassword:
                startActivity(new Intent(this, ChangePasswordActivityUser.class));
                break;
            // The about and general rows both show only an "in internal testing, stay tuned"
            // notice.
            case R.id.rlay_about:
                showAlertDialog("正在内测，敬请期待");
                break;
            case R.id.rlay_general:
                showAlertDialog("正在内测，敬请期待");
                break;
            case R.id.ll_btn_update:
                // The panel is hidden and the back-proof content dialog is shown before the cached
                // VersionBean is posted on the default EventBus.
                binding.upgradeLayout.getRoot().setVisibility(View.GONE);
                showContentDialog("请稍候", "正在下载最新版APP");
                String versionJson = SharedPrefsUtil.getStringDefault(this, "version", "");
                VersionBean bean = new Gson().fromJson(versionJson, VersionBean.class);
                EventBus.getDefault().post(bean);
                break;
            case R.id.rlay_check:
                String storedJson = SharedPrefsUtil.getStringDefault(this, "version", "");
                // An empty cache means no version reply was stored, which is treated as up to
                // date. For example, installed "2.1" with cached "2.1" shows the latest-version
                // message, while cached "2.2" opens the panel with its description.
                if (storedJson.length() > 0) {
                    String localVersion = AppInfoHelper.getInstance().getVersionName(this);
                    VersionBean stored = new Gson().fromJson(storedJson, VersionBean.class);
                    if (!localVersion.equals(stored.getVersionNum())) {
                        binding.upgradeLayout.tvDescription.setText("检测到更新版本，请立即更新客服端，本次更新内容：\n" + stored.getDescription());
                        binding.upgradeLayout.getRoot().setVisibility(View.VISIBLE);
                    } else {
                        showMessage("当前应用已经是最新版本");
                    }
                } else {
                    showMessage("当前应用已经是最新版本");
                }
                break;
            case R.id.ll_btn_cancel:
                binding.upgradeLayout.getRoot().setVisibility(View.GONE);
                break;
            case R.id.ll_btn_login:
                // Logout posts an EventBean with code 1, clears preferences through
                // SharedPrefsUtil.clearAll, posts the "exit" string, then opens the login screen;
                // this activity itself is not finished here.
                EventBus.getDefault().post(new EventBean().setCode(1));
                SharedPrefsUtil.clearAll(this);
                EventBus.getDefault().post("exit");
                startActivity(new Intent(this, LoginActivityUser.class));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 3 && resultCode == RESULT_OK) {
            // Only request 3 with RESULT_OK updates the phone row from the "phone" extra; a
            // cancelled change leaves the row untouched.
            binding.tvPhone.setText(data.getStringExtra("phone"));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        closeDialog();
    }

    /**
     * 显示加载进度dialog
     *
     * @param title 提示语
     */
    @Override
    public MaterialDialog showContentDialog(String title, String content) {
        // Kept as the activity's dialog, so that onPause (the installer opening when the download
        // ends) closes it.
        MaterialDialog dialog = super.showContentDialog(title, content);
        // The back key is consumed by DialogBackKeyListener, so a back press does not dismiss the
        // download dialog.
        dialog.setOnKeyListener(new DialogBackKeyListener(this));
        return dialog;
    }
}

/*
 * Shows and edits the profile held in the "userCenter" preference as JSON, keeping it in
 * userCenter. Sex and birthday edits change userCenter first, then send the whole object through
 * updateUserInfo. Their callbacks receive the value to display. Phone change and verification
 * return through onActivityResult with request codes 3 and 4. The back key returns userCenter as
 * JSON under "data". Logout clears preferences, posts two EventBus events and opens the login
 * screen.
 */
package com.ralrotix.sn.user.ui.usercenter;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.ralrotix.sn.user.R;
import com.ralrotix.sn.user.api.UserRetrofitLoader;
import com.ralrotix.sn.user.base.UserBaseActivity;
import com.ralrotix.sn.user.binding.UserInfoBindingBase;
import com.ralrotix.sn.user.ui.LoginActivityUser;
import com.ralrotix.sn.user.ui.authentication.AuthenticationActivity;
import com.ralrotix.sn.user.ui.changepassword.ChangePasswordActivityUser;
import com.ralrotix.sn.user.ui.changephone.ChangePhoneActivityUser;
import com.ixdara.baselibrary.moudle.EventBean;
import com.ixdara.baselibrary.moudle.UserBean;
import com.ixdara.baselibrary.moudle.UserCenterBean;
import com.ixdara.baselibrary.util.SharedPrefsUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.Calendar;

public class UserCenterActivity extends UserBaseActivity implements View.OnClickListener {
    UserInfoBindingBase binding;
    /**
     * Working copy of the profile. Local edits change it before the server replies.
     */
    UserCenterBean userCenter;

    @Override
    public void initViews() {
        setStatusBarTransparent();
        binding = (UserInfoBindingBase) bindContentView(R.layout.user_activity_user_center2);
        initToolbar(binding.toolbar.toolbar);
        binding.toolbar.titleText.setText("个人信息");
    }

    @Override
    public void initData() {
        // The profile is loaded from the stored preference, not from the network.
        String temp = SharedPrefsUtil.getStringDefault(this, "userCenter", "");
        userCenter = new Gson().fromJson(temp, UserCenterBean.class);
        if (userCenter.getAvatar() != null) {
            AvatarTarget avatarTarget = new AvatarTarget(this);
            Glide.with(this).load(userCenter.getAvatar()).apply(new RequestOptions().circleCrop())
                    .into(avatarTarget);
        }
        binding.nicknameText.setText(userCenter.getNickName());
        binding.usernameText.setText(userCenter.getUsername());
        if (userCenter.isRealinfo()) {
            binding.authenticationText.setText("已认证");
            binding.authenticationIcon.setBackgroundResource(R.mipmap.user_authenticationed);
            // Once verified, the row is disabled, so the verification screen can no longer be
            // opened from it.
            binding.authenticationLayout.setEnabled(false);
        } else {
            binding.authenticationText.setText("未认证");
            binding.authenticationIcon.setBackgroundResource(R.mipmap.user_unauthenticated);
        }
        // Sex is a nullable Boolean: true shows 男, false shows 女, and null leaves the text as the
        // layout has it.
        if (userCenter.getSex() != null) {
            binding.sexText.setText(userCenter.getSex() ? "男" : "女");
        }
        binding.birthdayText.setText(userCenter.getBirthday());

        binding.phoneText.setText(userCenter.getTelephone());
    }

    @Override
    public void setNavigationBack() {
        binding.toolbar.toolbar.setNavigationOnClickListener(new ConfirmClickListener(this));

        binding.authenticationLayout.setOnClickListener(this);
        binding.phoneLayout.setOnClickListener(this);
        binding.sexLayout.setOnClickListener(this);
        binding.birthdayLayout.setOnClickListener(this);
        binding.passwordLayout.setOnClickListener(this);
        binding.logoutButton.setOnClickListener(this);
    }

    /**
     * activity的返回键被调用
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Only the back key adds the result. It carries the whole userCenter, including edits
            // made on this screen.
            setResult(Activity.RESULT_OK, getIntent().putExtra("data", new Gson().toJson
                    (userCenter)));

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rlay_authentication) {
            // Opens verification only while unverified; request code 4 is handled in
            // onActivityResult.
            if (!userCenter.isRealinfo()) {
                Intent intent = new Intent(this, AuthenticationActivity.class);
                startActivityForResult(intent, 4);
            }
        } else if (id == R.id.rlay_sex) {
            // Maps sex to the dialog position so the current value is preselected: true gives 0
            // (男), false gives 1 (女), null gives -1 with nothing selected.
            int index = userCenter.getSex() == null ? -1 : userCenter.getSex() ? 0 : 1;
            showSexDialog(index);

        } else if (id == R.id.rlay_born) {
            final Calendar c = Calendar.getInstance();
            // The picker opens on today's date, not on the saved birthday, and the same Calendar
            // is handed to the listener.
            new DatePickerDialog(this, new BirthdayDateSetListener(this, c),
                    c.get(Calendar.YEAR),
                    c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();

        } else if (id == R.id.rlay_change) {
            Intent intent = new Intent(this, ChangePasswordActivityUser.class);
            startActivity(intent);

        } else if (id == R.id.ll_btn_login) {
            // Clears every preference before posting the string "exit" and an EventBean with code
            // 1 on the default EventBus. It then starts the login screen and finishes this one.
            SharedPrefsUtil.clearAll(this);
            EventBus.getDefault().post("exit");
            EventBus.getDefault().post(new EventBean().setCode(1));
            startActivity(new Intent(this, LoginActivityUser.class));
            finish();
        } else if (id == R.id.rlay_phone) {
            Intent intent = new Intent(this, ChangePhoneActivityUser.class);
            startActivityForResult(intent, 3);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results other than RESULT_OK are ignored. Code 3 copies the new phone to both the label
        // and userCenter; code 4 records verification and locks the row.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 3:
                    binding.phoneText.setText(data.getStringExtra("phone"));
                    userCenter.setTelephone(data.getStringExtra("phone"));
                    break;
                case 4:
                    userCenter.setRealinfo(true);
                    binding.authenticationText.setText("已认证");
                    binding.authenticationIcon.setBackgroundResource(R.mipmap.user_authenticationed);
                    binding.authenticationLayout.setEnabled(false);
                    break;
            }
        }
    }

    void updateBirthday(String date) {
        UserBean userConfig = getUserConfig();
        // The birthday is set on userCenter before the request. userCenter.toString() is then sent
        // as the update, carrying every other field along.
        userCenter.setBirthday(date);
        UserRetrofitLoader.getInstance().updateUserInfo(userConfig
                .getAccess_token(), userCenter.toString(), new BirthdayDisplayCallback(this, date));
    }

    private void showSexDialog(int index) {
        dialogBuilder = new MaterialDialog.Builder(this);
        dialogBuilder.title("选择性别");
        dialogBuilder.titleGravity(GravityEnum.CENTER);
        dialogBuilder.titleColor(Color.parseColor("#000000"));
        dialogBuilder.items("男", "女");
        dialogBuilder.itemsCallbackSingleChoice(index, new SexSelectListener(this));
        dialogBuilder.build().show();
    }

    void updateSex(boolean sex) {

        UserBean userConfig = getUserConfig();
        // Same order as updateBirthday: the value is set locally first, then the full object is
        // sent, and SexDisplayCallback receives the value to display.
        userCenter.setSex(sex);
        UserRetrofitLoader.getInstance().updateUserInfo(userConfig
                .getAccess_token(), userCenter.toString(), new SexDisplayCallback(this, sex));
    }

    private MaterialDialog.Builder dialogBuilder;
}

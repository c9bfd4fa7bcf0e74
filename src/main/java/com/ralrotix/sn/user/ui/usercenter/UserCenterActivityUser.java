/*
 * Profile screen driven by UserCenterPresenterImpl: initData creates the presenter, and the
 * presenter fills the view through the show methods. Avatar changes come from the camera (request
 * 2) or the gallery (request 1). Each path resolves to a file path and calls
 * presenter.uploadAvatar after opening the loading dialog. Requests 3 and 4 refresh the phone and
 * the verification state. Click handling is delegated to separate listener classes that receive
 * this activity.
 */
package com.ralrotix.sn.user.ui.usercenter;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralrotix.sn.user.R;
import com.ralrotix.sn.user.base.UserBaseActivity;
import com.ralrotix.sn.user.binding.UserCenterBinding;
import com.ixdara.baselibrary.util.AppInfoHelper;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class UserCenterActivityUser extends UserBaseActivity implements UserCenterContract
        .UserCenterView {
    UserCenterBinding binding;
    UserCenterContract.UserCenterPresenter presenter;
    /**
     * Holds only the most recent dialog from showLoading(true), and closeDialog dismisses only
     * that one.
     */
    private MaterialDialog loadingDialog;

    @Override
    public void initViews() {
        setStatusBarTransparent();
        binding = (UserCenterBinding) bindContentView(R.layout.user_activity_user_center);

        // Shows a default avatar image until showAvatar replaces it.
        Glide.with(this).load(R.mipmap.user_login_user).apply(new RequestOptions().circleCrop())
                .into(binding.avatarView);
    }

    @Override
    public void initData() {
        presenter = new UserCenterPresenterImpl(this);
        presenter.onGranted();
    }

    @Override
    public void setNavigationBack() {
        binding.avatarView.setOnClickListener(new AvatarClickListener(this));
        binding.nicknameText.setOnClickListener(new NicknameClickListener(this));
        binding.birthdayLayout.setOnClickListener(new BirthdayClickListener(this));
        binding.sexLayout.setOnClickListener(new SexClickListener(this));
        binding.phoneLayout.setOnClickListener(new ChangePhoneClickListener(this));
        binding.passwordLayout.setOnClickListener(new ChangePasswordClickListener(this));
        binding.logoutButton.setOnClickListener(new LogoutClickListener(this));
        binding.authenticationLayout.setOnClickListener(new AuthenticationClickListener(this));
        binding.deliveryAddressLayout.setOnClickListener(new DeliveryAddressClickListener(this));
    }

    @Override
    public void showLoading(boolean center) {
        // With false nothing is shown, and loadingDialog keeps its previous value.
        if (center) {
            loadingDialog = showLoadingDialog("数据加载中...");
        }
    }

    @Override
    public void closeDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showAvatar(String avatarUrl) {
        AvatarLoadTarget avatarLoadTarget = new AvatarLoadTarget(this);
        Glide.with(this).load(avatarUrl).apply(new RequestOptions().circleCrop())
                .into(avatarLoadTarget);
    }

    @Override
    public void showNickname(String nickname) {
        binding.nicknameText.setText(nickname);
    }

    @Override
    public void showSex(boolean sex) {
        binding.sexText.setText(sex ? "男" : "女");
    }

    @Override
    public void showBirthday(String birthday) {
        binding.birthdayText.setText(birthday);
    }

    @Override
    public void showPhone(String phone) {
        binding.phoneText.setText(phone);
    }

    @Override
    public void showUsername(String username) {
        binding.usernameText.setText(username);
    }

    @Override
    public void showAuthentication(boolean isRealinfo) {
        if (isRealinfo) {
            binding.authenticationText.setText("已认证");
            binding.authenticationIcon.setBackgroundResource(R.mipmap.user_authenticationed);
            // A verified row is disabled so it can no longer be tapped.
            binding.authenticationLayout.setEnabled(false);
        } else {
            binding.authenticationText.setText("未认证");
            binding.authenticationIcon.setBackgroundResource(R.mipmap.user_unauthenticated);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            // Request codes: 1 is a gallery pick, 2 the camera, 3 a phone change and 4
            // verification.
            switch (requestCode) {
                case 2:
                    // Uploads the file named in takePhoto. photoFile is assigned only when
                    // external storage was mounted, and is lost when the activity is recreated.
                    if (photoFile == null) {
                        showMessage("照片保存失败，请手动从相册选择");
                        break;
                    }
                    showLoading(true);
                    presenter.uploadAvatar(photoFile.getAbsolutePath());

                    break;
                case 1:

                    if (data != null) {
                        // Turns the picked content URI into a file path through the DATA column,
                        // using the first row. A provider with no cursor or no path gives nothing
                        // to upload.
                        String[] filePathColumn = {MediaStore.Images.Media.DATA};
                        Uri contentUri = data.getData();
                        Cursor cursor = getContentResolver().query(contentUri, filePathColumn,
                                null, null, null);
                        if (cursor == null) {
                            break;
                        }
                        // columnIndex is -1 when the cursor has no first row or lacks the DATA
                        // column, and -1 leads to a null path.
                        int columnIndex = cursor.moveToFirst() ? cursor.getColumnIndex(filePathColumn[0]) : -1;
                        String picturePath = columnIndex < 0 ? null : cursor.getString(columnIndex);
                        // Closed before the null check, so the cursor is released on both paths.
                        cursor.close();
                        if (picturePath == null) {
                            break;
                        }

                        showLoading(true);
                        presenter.uploadAvatar(picturePath);
                    }
                    break;
                case 3:
                    // Shows the returned phone only; nothing else on this screen holds it.
                    binding.phoneText.setText(data.getStringExtra("phone"));
                    break;
                case 4:
                    showAuthentication(true);
                    break;

            }
        }
    }

    /**
     * 头像源选择对话框
     */
    final void showAvatarChooser() {
        dialogBuilder = new MaterialDialog.Builder(this);
        dialogBuilder.titleGravity(GravityEnum.START);
        // Offers camera and gallery as the two items; AvatarSourceListener handles the choice.
        dialogBuilder.items("拍照", "选择照片");
        dialogBuilder.itemsCallback(new AvatarSourceListener(this));

        dialogBuilder.build().show();
    }

    /**
     * Set by takePhoto and read by the request-2 branch. If storage is not mounted, it keeps
     * whatever an earlier call set.
     */
    private File photoFile;

    /**
     * 拍照
     */
    public void takePhoto() {
        int currentapiVersion = Build.VERSION.SDK_INT;

        Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");
        AppInfoHelper ai = AppInfoHelper.getInstance();
        // When storage is not mounted, no EXTRA_OUTPUT is added and photoFile is not replaced.
        if (ai.isSdCardMounted()) {
            // The file name is built from the current time down to the second, in the pattern
            // yyyy_MM_dd_HH_mm_ss followed by ".jpg".
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
            String timeStamp = formatter.format(new Date());
            //按当前时间生成文件名，包含扩展名
            photoFile = new File(Environment.getExternalStorageDirectory(), timeStamp +
                    ".jpg");

            // Below API 24 a file URI is passed directly. From 24 on, a MediaStore row carrying
            // photoFile's path is inserted, and its content URI is passed instead.
            if (currentapiVersion < 24) {
                getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
            } else {
                ContentValues contentValues = new ContentValues(1);
                contentValues.put(MediaStore.Images.Media.DATA, photoFile.getAbsolutePath());
                Uri uri = this.getApplication().getContentResolver().insert(MediaStore.Images.Media
                        .EXTERNAL_CONTENT_URI, contentValues);
                getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            }
        }
        // Request code 2 routes the result to the camera branch of onActivityResult.
        startActivityForResult(getImageByCamera, 2);
    }

    /**
     * 显示昵称修改界面
     */
    final void showNickNameDialog() {
        // Prefills with the nickname currently shown in the label.
        String nickname = binding.nicknameText.getText().toString();
        dialogBuilder = new MaterialDialog.Builder(this);
        // inputRange(1, 20) keeps the entry between 1 and 20 characters; NicknameInputListener
        // handles the positive button.
        dialogBuilder.title("修改昵称").inputType(1).input
                ("请输入昵称",
                        nickname,
                        new InputChangeListener(this)).inputRange(1, 20).onPositive(new
                NicknameInputListener(this)).build().show();
    }

    /**
     * 性别选项对话框
     */
    final void showSexDialog() {
        dialogBuilder = new MaterialDialog.Builder(this);
        dialogBuilder.title("选择性别");
        dialogBuilder.titleGravity(GravityEnum.CENTER);
        dialogBuilder.titleColor(Color.parseColor("#000000"));
        dialogBuilder.items("男", "女");
        // -1 opens the dialog with no sex preselected.
        dialogBuilder.itemsCallbackSingleChoice(-1, new SexDialogListener(this));
        dialogBuilder.build().show();
    }

    private MaterialDialog.Builder dialogBuilder;


}

/*
 * Shows the signed-in user's profile page and drives every edit started from it. initData queries
 * the profile through UserInfoCallback, which fills userCenterBean, sets loaded and refreshes the
 * views; onClick refuses every tap until loaded is true, then opens editor screens for a result or
 * runs the version check and update download. An avatar change runs from the chooser through
 * permissions, gallery or camera, onActivityResult, uploadAvatar and saveAvatarUrl to a Glide
 * target, and the helper classes in this package read and write binding, progressDialog,
 * userCenterBean, loaded and loadService directly. bindViews must assign binding before
 * onViewCreated registers loadService, and initData relies on loadService already existing.
 */
package com.ralrotix.sn.user.ui.fragment.mine;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.ralrotix.sn.user.R;
import com.ralrotix.sn.user.api.UserRetrofitLoader;
import com.ralrotix.sn.user.binding.FragmentMineBinding;
import com.ralrotix.sn.user.ui.about.AboutSNYActivity;
import com.ralrotix.sn.user.ui.changephone.ChangePhoneActivityUser;
import com.ralrotix.sn.user.ui.fragment.BaseFragment;
import com.ralrotix.sn.user.ui.socialmanager.OtherBindingActivity;
import com.ralrotix.sn.user.ui.usercenter.NickNameActivity;
import com.ralrotix.sn.user.ui.usercenter.UserCenterActivity;
import com.ixdara.baselibrary.callback.ErrorCallback;
import com.ixdara.baselibrary.util.AppInfoHelper;
import com.ixdara.baselibrary.util.Logger;
import com.ixdara.baselibrary.util.NetworkUtil;
import com.ixdara.baselibrary.util.SharedPrefsUtil;
import com.ixdara.baselibrary.moudle.UserBean;
import com.ixdara.baselibrary.moudle.UserCenterBean;
import com.ixdara.baselibrary.moudle.VersionBean;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 *
 * 用户中心的预览页面
 *
 */
public class MineFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Shared with the helper callbacks and Glide targets, which write into its views directly.
     */
    FragmentMineBinding binding;

    /**
     * A single dialog slot reused by the avatar upload and the update download; the callbacks
     * dismiss whichever dialog was stored here last.
     */
    MaterialDialog progressDialog;

    private MaterialDialog.Builder dialogBuilder;

    /**
     * Set by takePhoto and read when the camera result (request code 2) arrives, so it must
     * outlive the trip to the camera app.
     */
    private File photoFile;

    /**
     * Becomes true only when UserInfoCallback gets an HTTP 200 profile reply; until then onClick
     * rejects every tap with a toast.
     */
    boolean loaded = false;

    /**
     * The current profile; editor results for codes 3, 5 and 6 patch or replace it, and
     * saveAvatarUrl sends its toString form to the server.
     */
    UserCenterBean userCenterBean;

    LoadService loadService;


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Wraps the content area so the error page can replace it; the page's reload action goes
        // through MineReloadListener to loadUserInfo.
        loadService = new LoadSir.Builder()
                .addCallback(new ErrorCallback())
                .build()
                .register(binding.contentLayout,new MineReloadListener(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_fragment_mine;
    }

    @Override
    public void bindViews(ViewDataBinding viewDataBinding) {
        binding = (FragmentMineBinding) viewDataBinding;
        // The toolbar gets status bar padding, becomes the support action bar, and has its default
        // title and up arrow hidden.
        applyStatusBarPadding(binding.titleBar.toolbar);
        ((AppCompatActivity)getActivity()).setSupportActionBar(binding.titleBar.toolbar);

        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
        binding.titleBar.titleText.setText("");
    }

    @Override
    public void initData() {
        // When offline, the error page is shown at once, yet the query still runs, and its
        // callbacks decide which page stays visible.
        if (!NetworkUtil.isNetworkConnected(getContext())){
            loadService.showCallback(ErrorCallback.class);
            Logger.logError("");
        }
        loadUserInfo();
        binding.versionText.setText("");
    }

    @Override
    public void initListener() {
        binding.headImage.setOnClickListener(this);
        binding.nickText.setOnClickListener(this);
        binding.userInfoLayout.setOnClickListener(this);
        binding.phoneLayout.setOnClickListener(this);
        binding.bindLayout.setOnClickListener(this);
        binding.checkLayout.setOnClickListener(this);
        binding.aboutLayout.setOnClickListener(this);
        binding.updateDialog.cancelButton.setOnClickListener(this);
        binding.updateDialog.updateButton.setOnClickListener(this);
        binding.moneyBagLayout.setOnClickListener(this);
    }

    final void loadUserInfo(){
        final UserBean user = getUserBean();
        // Logged out (the page is a tab of the main screen): no token, nothing to load.
        if (user == null) return;
        // The reply arrives in UserInfoCallback, which also calls back into this method after a
        // token refresh.
        UserRetrofitLoader.getInstance().queryUserInfo(user.getAccess_token(),new UserInfoCallback(this));

    }

    final void refreshUserInfo(){
        // A null avatar skips the Glide load and leaves the current header image in place.
        if (userCenterBean.getAvatar() != null){
            HeadImageTarget headImageTarget = new HeadImageTarget(this);
            Glide.with(getContext())
                    .load(userCenterBean.getAvatar())
                    .apply(new RequestOptions().circleCrop())
                    .into(headImageTarget);
        }
        binding.nickText.setText(userCenterBean.getNickName());
        binding.phoneText.setText(userCenterBean.getTelephone());
        binding.usernameText.setText(userCenterBean.getUsername() + "");
    }

    /**
     * Shown by UserInfoCallback, UploadCallback and UpdateInfoCallback when a token refresh is
     * unauthorized; confirming goes to LogoutClickListener, and the dialog closes with back but
     * not with a touch outside it.
     */
    final void showSessionExpiredDialog(){
        new MaterialDialog.Builder(getContext())
                .content("您的登录已超时，请重新登录")
                .positiveText("确定")
                .onPositive(new LogoutClickListener(this))
                .cancelable(true)
                .canceledOnTouchOutside(false)
                .show();
    }


    @Override
    public void onClick(View view) {
        // Every tap, including the update overlay buttons, is blocked until the profile has loaded
        // once.
        if (!loaded){
            toast.setText("没有获取到数据，无法继续操作！");
            toast.show();
            return;
        }
        // The request codes used here come back to onActivityResult: 5 for the nickname, 6 for
        // user details and 3 for the phone; the avatar flow adds 1 and 2.
        int id = view.getId();
        if (id == R.id.rl_iv_headimg){
            showAvatarChooser();
        }else if (id == R.id.rl_tv_nick){
            Intent intent_nick = new Intent(getActivity(), NickNameActivity.class)
                    .putExtra("nickname",binding.nickText.getText().toString());
            startActivityForResult(intent_nick, 5);

        }else if (id == R.id.rlay_userInfo){
            if (userCenterBean == null){
                toast.setText("数据加载失败，请重新进入当前页面！");
                toast.show();
                return;
            }
            // The profile is written to the "userCenter" preference before the details screen
            // opens; its result returns as JSON under the "data" extra for code 6.
            SharedPrefsUtil.putString(getContext(),"userCenter",userCenterBean.toString());
            Intent intent_user = new Intent(getActivity(), UserCenterActivity.class);
            startActivityForResult(intent_user,6);
        }else if (id == R.id.rlay_phone){
            Intent intent_phone = new Intent(getActivity(), ChangePhoneActivityUser.class);
            startActivityForResult(intent_phone,3);
        }else if (id == R.id.rlay_bind){
            startActivity(new Intent(getActivity(),OtherBindingActivity.class));
        }else if (id == R.id.rlay_moneyBag){
            // Launched by a class name string, so this module needs no compile-time reference to
            // that activity.
            startActivity(new Intent().setClassName(getContext(),"com.ralrotix.sn.cloud.ui.moneybag.MoneyBagActivity"));
        }else if (id == R.id.rlay_check){
            // Reads the version JSON cached under the "version" preference; an empty value counts
            // as up to date.
            String result = SharedPrefsUtil.getStringDefault(getActivity(),"version","");
            String version_num = AppInfoHelper.getInstance().getVersionName(getActivity());
            binding.versionText.setText(version_num);
            if (result.length() > 0){
                Gson gson = new Gson();
                VersionBean versionBean = gson.fromJson(result,VersionBean.class);
                // Any difference between the installed version name and the cached versionNum,
                // older or newer, shows the update overlay.
                if (!version_num.equals(versionBean.getVersionNum())){
                    binding.updateDialog.contentText.setText("检测到更新版本，请立即更新客服端，本次更新内容：\n" + versionBean.getDescription());
                    binding.updateDialog.getRoot().setVisibility(View.VISIBLE);
                }else {
                    showToast("当前已经是最新版本");
                }
            }else {
                showToast("当前已经是最新版本");
            }
        }else if (id == R.id.rlay_about){
            startActivity(new Intent(getActivity(), AboutSNYActivity.class));
        }else if (id == R.id.ll_btn_cancel){
            binding.updateDialog.getRoot().setVisibility(View.GONE);
        }else if (id == R.id.ll_btn_update){
            binding.updateDialog.getRoot().setVisibility(View.GONE);
            // A non-cancelable progress dialog; UpdateDownloadListener writes the percentage into
            // it and dismisses it when the download completes or fails.
            progressDialog = showTitledDialog("","正在下载最新版APP");
            String result = SharedPrefsUtil.getStringDefault(getActivity(),"version","");
            final Gson gson = new Gson();
            VersionBean versionBean = gson.fromJson(result,VersionBean.class);
            progressDialog.setCancelable(false);

            org.lzh.framework.updatepluginlib.model.Update request = new org.lzh.framework.updatepluginlib.model.Update();
            // The update is marked as forced and not ignorable, and it carries the cached
            // description and download URL.
            request.setForced(true);
            request.setIgnore(false);
            request.setUpdateContent(versionBean.getDescription());
            request.setUpdateUrl(versionBean.getUrl());
            // The checker and the notifier both receive this fragment; the notifier creates the
            // listener that reports progress.
            org.lzh.framework.updatepluginlib.flow.Launcher.getInstance().launchDownload(request,org.lzh.framework.updatepluginlib.UpdateBuilder.create()
                    .setFileChecker(new UpdateCheckCallback(this))
                    .setDownloadNotifier(new UpdateDownloadCreator(this)));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Activity activity = getActivity();
        // Only OK results are dispatched; a non-OK result for code 900, the settings screen, gets
        // the permissions toast instead.
        if (resultCode == activity.RESULT_OK){
            switch (requestCode){
                case 1:
                    if (data != null){
                        // Turns the picked content URI into a file path by reading the first row's
                        // DATA column, then closes the cursor before the upload starts.
                        Uri selectedImage = data.getData();
                        String[] filePathColumn = { MediaStore.Images.Media.DATA };
                        Cursor cursor = getActivity().getContentResolver().query(
                                selectedImage, filePathColumn, null, null, null);
                        cursor.moveToFirst();

                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        String localPath = cursor.getString(columnIndex);
                        cursor.close();
                        progressDialog = showMessageDialog("");
                        startUpload(localPath);
                    }

                    break;
                case 2:
                    progressDialog = showMessageDialog("");
                    // The camera wrote to photoFile, so that path is uploaded and the returned
                    // intent is not read.
                    startUpload(photoFile.getAbsolutePath());
                    break;
                case 3:
                    // Phone and nickname results patch both the view and userCenterBean, so a
                    // later avatar save sends the edited values too.
                    binding.phoneText.setText(data.getStringExtra("phone"));
                    userCenterBean.setTelephone(data.getStringExtra("phone"));

                    break;
                case 5:
                    binding.nickText.setText(data.getStringExtra("nick"));
                    userCenterBean.setNickName(data.getStringExtra("nick"));
                    break;
                case 6:
                    String dataitem = data.getStringExtra("data");
                    Gson gson = new Gson();
                    // The details screen returns a whole profile, which replaces the current bean
                    // before the views are redrawn.
                    userCenterBean = gson.fromJson(dataitem,UserCenterBean.class);
                    refreshUserInfo();
                    break;

            }
        }else if (requestCode == 900){
            toast.setText("我们需要 存储以及打开摄像头 权限才能正常使用该功能\n请到设置页面开启相关权限");
            toast.show();
        }
    }

    private void showAvatarChooser(){
        dialogBuilder = new MaterialDialog.Builder(getActivity());
        dialogBuilder.titleGravity(GravityEnum.START);
        // Two items: PhotoSourceClickListener treats position 1 as the gallery and any other
        // position as the camera.
        dialogBuilder.items("","");
        dialogBuilder.itemsCallback(new PhotoSourceClickListener(this));
        dialogBuilder.build().show();
    }

    final void takePhoto(){
        int systemVersion = Build.VERSION.SDK_INT;
        Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The output file is prepared only when the SD card is mounted; otherwise the capture
        // intent goes out without EXTRA_OUTPUT.
        if (AppInfoHelper.getInstance().isSdCardMounted()){
            // The file name is the capture time in year_month_day_hour_minute_second form plus
            // ".jpg", placed under the external storage root.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
            String fileName = dateFormat.format(new Date());
            photoFile = new File(Environment.getExternalStorageDirectory(),fileName + ".jpg");
            // Below Android 7.0 a file URI is passed; from 7.0 on, a MediaStore row whose DATA
            // points at photoFile is inserted and its content URI is passed instead.
            if (systemVersion < Build.VERSION_CODES.N){
                //直接访问文件系统
                intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT,Uri.fromFile(photoFile));
            }else{
                //兼容Android 7.0 ,拍照后返回的为内容提供者路径
                ContentValues values = new ContentValues(1);
                values.put(MediaStore.Images.Media.DATA,photoFile.getAbsolutePath());
                Uri uri = getActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,values);
                intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT,uri);
            }
        }
        // The result arrives as request code 2 and is handled in onActivityResult.
        startActivityForResult(intentFromCapture,2);
    }

    private void startUpload(String localPath){
        uploadAvatar(localPath);
    }

    /**
     * Package-visible so UploadCallback can repeat the upload with the same path after a token
     * refresh; it expects getUserBean to return a user.
     */
    void uploadAvatar(String path){
        final UserBean user = getUserBean();
        UserRetrofitLoader.getInstance().uploadFile(new File(path),
                user.getAccess_token(),
                new UploadCallback(this,path));
    }

    void saveAvatarUrl(String remoteUrl){
        // A null URL from the upload reply ends the flow by closing the progress dialog.
        if (remoteUrl == null){
            if (progressDialog != null){
                progressDialog.dismiss();
            }
            return;
        }
        final UserBean user = getUserBean();

        // The avatar is set on the bean before sending, and the whole bean is submitted, not just
        // the image URL.
        userCenterBean.setAvatar(remoteUrl);
        UserRetrofitLoader.getInstance().updateUserInfo(user.getAccess_token(),
                userCenterBean.toString(),
                new UpdateInfoCallback(this,remoteUrl,user));

    }

    /**
     * Shown when PickPermissionCallback reports realDenied; confirming opens the app's settings
     * page through SettingsClickListener.
     */
    void showPermissionRationale(String permissionName){
        new MaterialDialog.Builder(getContext())
                .title("" + permissionName + "")
                .content("请在 设置-应用管理-遂宁云-权限管理 (将"+ permissionName +"")
                .positiveText("确定")
                .onPositive(new SettingsClickListener(this))
                .cancelable(true)
                .canceledOnTouchOutside(true)
                .show();
    }


    /**
     *
     * 当前版本状态栏沉浸式的辅助函数
     *
     */
    public void applyStatusBarPadding(View statusBar) {
        // From Android 6.0 on, the status bar height is added as top padding and also to the view
        // height, so the content keeps its size: a 147 px toolbar under a 63 px status bar becomes
        // 210 px tall with 63 px of top padding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && statusBar != null) {
            int h = getStatusBarHeight();
            statusBar.setPadding(statusBar.getPaddingLeft(), h,
                    statusBar.getPaddingRight(), statusBar.getPaddingBottom());
            statusBar.getLayoutParams().height += h;
        }
    }

    private int getStatusBarHeight(){
        Resources resources = getResources();
        // Looks up the platform's status_bar_height dimension by name in the "android" package and
        // returns it in pixels.
        int resourceId = resources.getIdentifier("status_bar_height",
                "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }

}

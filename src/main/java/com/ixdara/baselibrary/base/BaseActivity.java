/*
 * Base activity that subclasses extend to get a portrait lock, exit through an EventBus string
 * event, one shared toast, a single tracked MaterialDialog, toolbar and status bar setup, stored
 * user config and runtime permission requests. onCreate calls initViews, then initData, then
 * setNavigationBack, so a subclass sets its content and calls initToolbar inside initViews. Every
 * dialog helper goes through the dialog field and closeDialog. requestPermissions stores a
 * callback that onRequestPermissionsResult later invokes for request code 0.
 */
package com.ixdara.baselibrary.base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.google.gson.Gson;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ixdara.baselibrary.R;
import com.ixdara.baselibrary.moudle.UserBean;
import com.ixdara.baselibrary.util.SharedPrefsUtil;
import com.ixdara.baselibrary.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Activity基类。
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Set to this in onCreate and cleared in onDestroy; showConfirmDialog builds its dialog from
     * it, so that method only works while the activity is alive.
     */
    public Activity currentActivity;         //当前的Activity
    public Toast toast;                     //Toast实例
    /**
     * The one dialog this activity tracks; each show method replaces it, and closeDialog dismisses
     * it without clearing the reference.
     */
    private MaterialDialog dialog;          //dialog实例
    public Handler handler = new Handler(); //handler实例，可用来延迟执行
    private PermissionCallback permissionCallback; //权限回调
    /**
     * Stored by initToolbar and read by setNavigationBack; stays null when a subclass never calls
     * initToolbar.
     */
    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every subclass is locked to portrait before any view is set up.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Registration lets onExit receive the "exit" string posted by ExitLoginListener;
        // onDestroy undoes it.
        EventBus.getDefault().register(this);
        currentActivity = this;
        // The toast is created before initViews and initData so showMessage and showToast can be
        // used from them.
        toast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
        initViews();
        initData();
        // Runs after initViews, so a toolbar passed to initToolbar there gets the finish-on-click
        // navigation listener; a toolbar set up later gets none.
        setNavigationBack();   //监听返回键
    }

    @Override
    protected void onDestroy() {
        // Pairs with EventBus.getDefault().register(this) in onCreate.
        EventBus.getDefault().unregister(this);
        // After this line toast is null, so showMessage and showToast must not run once the
        // activity is destroyed.
        currentActivity = null;
        toast = null;
        // Only messages whose what value is 901 are dropped; other messages and runnables posted
        // to handler stay queued.
        handler.removeMessages(901);//移除901延时消息
        super.onDestroy();
    }

    public abstract void initViews();

    public abstract void initData();


    /**
     * 设置退出布局
     */
    public void setNavigationBack() {
        if (toolbar != null){
            toolbar.setNavigationOnClickListener(new FinishClickListener(this));
        }
    }

    /**
     * Sets the activity's content through data binding and returns the generated binding, so a
     * subclass can call it from initViews.
     */
    public ViewDataBinding bindContentView(int resId) {
        return DataBindingUtil.setContentView(this, resId);
    }

   public void initToolbar(Toolbar toolbar) {
        toolbar.setNavigationIcon(getResources().getDrawable(R.mipmap.cyan_back));   //返回键
        // The toolbar's layout params need a fixed pixel height, because the status bar height is
        // added to it.
        setStatusBarPaddingAndHeight(toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar set on the line before, so it is not null here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Saved last; setNavigationBack reads it after initViews returns.
        this.toolbar = toolbar;
    }

  public void showAlertDialog(String message) {
        // Tapping the OK button runs DismissClickListener, which calls closeDialog.
        showConfirmDialog(message, new DismissClickListener(this));
    }

    /** 显示确认的提示框 **/
    public void showConfirmDialog(String message, MaterialDialog.SingleButtonCallback listener) {
        // Every show method dismisses the dialog held in the dialog field first. Only the newest
        // dialog is tracked and affected by closeDialog or setDialogProgress.
        closeDialog();
        // Built from currentActivity rather than this; Back cancels it, a touch outside does not.
        dialog = new MaterialDialog.Builder(currentActivity)
                .content(message)
                .positiveText("确定")
                .onPositive(listener)
                .cancelable(true).canceledOnTouchOutside(false)
                .show();
    }

  /** 显示场景：用户正在加载 */
  public MaterialDialog showLoadingDialog(String message) {
        closeDialog();
        dialog = new MaterialDialog.Builder(this)
                .content(message)
                .progress(true, 100, true)
                .canceledOnTouchOutside(true)
                .show();
        // The same instance stays in dialog, so closeDialog and setDialogProgress act on it until
        // another show method replaces it.
        return dialog;
    }

    /** 显示带标题的进度对话框 */
    public MaterialDialog showContentDialog(String title, String message){
        closeDialog();
        dialog = new MaterialDialog.Builder(this)
                .title(title)
                .content(message)
                .progress(true, 100, true)
                .canceledOnTouchOutside(false)
                .show();
        return dialog;
    }

    /**
     * Acts on whichever dialog was shown last, even one already dismissed, and does nothing before
     * the first dialog.
     */
    public void setDialogProgress(int p) {
        if (dialog != null) {
            dialog.setProgress(p);
        }
    }

  public MaterialDialog showKeyCancelableDialog(String title, String message, boolean cancelable){
        showContentDialog(title, message);
        // When cancelable is false, the Back key is consumed, so Back cannot close this dialog.
        if(!cancelable){
            // dialog is non-null here because showContentDialog has just assigned it.
            dialog.setOnKeyListener(new BackKeyListener(this));
        }
        return dialog;
    }

    public void showSingleChoiceDialog(String title, String[] choices, ItemSelectListener itemListener){
        closeDialog();
        MaterialDialog.Builder dialogBuilder = new  MaterialDialog.Builder(this);
        dialogBuilder.title(title);
        dialogBuilder.titleGravity(GravityEnum.CENTER);
        dialogBuilder.titleColor(getResources().getColor(R.color.color_black));
        dialogBuilder.items(choices);
        // Index 0 is preselected; ListItemClickListener closes this dialog and hands the tapped
        // position to itemListener.
        dialogBuilder.itemsCallbackSingleChoice(0, new ListItemClickListener(this, itemListener));
        dialog = dialogBuilder.build();
        dialog.show();
    }

    public void showPermissionDeniedDialog(String permissionName){
        closeDialog();
        // The permission name goes into both title and content; the OK button runs
        // OpenSettingsListener, which opens this app's settings page.
        dialog = new MaterialDialog.Builder(this)
            .title("获取"+permissionName+"权限被禁用")
            .content("请在 设置-应用管理-示例应用-权限管理 (将"+permissionName+"权限打开)")
            .positiveText("确定")
            .onPositive(new OpenSettingsListener(this))
            .cancelable(true)
            .canceledOnTouchOutside(true)
            .show();
    }

    /** 关闭对话框 */
    public void closeDialog() {
        // The reference is not reset, so later calls dismiss the same dialog again until a new one
        // is shown.
        if (dialog != null){
            dialog.dismiss();
        }
    }

    /**
     * Reuses the single toast, so a new message replaces the text of one still showing instead of
     * queueing another.
     */
    public void showMessage(String message) {
        toast.setText(message);
        toast.show();
    }

    /** 显示一个Toast **/
    public void showToast(int resId) {
        toast.setText(resId);
        toast.show();
    }

    /**
     * On API 23 and above this makes the status bar transparent with dark icons and lets content
     * draw beneath it; on older versions nothing changes.
     */
    public void setStatusBarTransparent() {
        //6.0以后才有效状态栏变色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //设置状态栏全透明
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN //全屏
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            StatusBarUtil.setMeizuDarkStatusBar(getWindow(), true);
            StatusBarUtil.setStatusBarDarkMode(this, true);
            // setSystemUiVisibility replaces the whole flag set, so after this call the flags are
            // LIGHT_STATUS_BAR and LAYOUT_FULLSCREEN, without the LAYOUT_STABLE set above.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }


    /**
     * 为状态栏增加padding
     * */
    public void setStatusBarPaddingAndHeight(View view) {
        // Example: a 72 px status bar with view padding top 0 and height 168 px gives padding top
        // 72 and height 240, so content sits below the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M  && view != null) {
            int height = getStatusBarHeight();
            // Top padding is replaced, not added to, so any existing top padding is lost.
            view.setPadding(view.getPaddingLeft(), height, view.getPaddingRight(), view.getPaddingBottom());
            // Requires layout params with an exact pixel height; calling twice on one view adds
            // the height twice.
            view.getLayoutParams().height += height;
        }
    }

    private int getStatusBarHeight() {
        Resources resources = getResources();
        // Looks up the platform dimension by name at runtime; if it is not found the id is 0 and
        // getDimensionPixelSize throws Resources.NotFoundException.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }

  @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExit(String msg){
        if (msg.equals("exit")){
            finish();
        }
    }

    public UserBean getUserConfig(){
        // Reads the JSON saved under the "userConfig" key, with an empty string as the default.
        String asstring = SharedPrefsUtil.getStringDefault(this, "userConfig", "");
        Gson gson = new Gson();
        // Malformed JSON makes Gson throw JsonSyntaxException, which is not caught here.
        return gson.fromJson(asstring, UserBean.class);
    }

    public void hideKeyboard() {
        // Any exception from looking up the focus or the input method service is swallowed; with
        // no focused view nothing happens.
        try {
            View view = getWindow().getCurrentFocus();
            if (view != null) {
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (Exception e) {
            //忽略
        }
    }

    /**
     * Stores callback for onRequestPermissionsResult, then asks only for permissions that still
     * need it, with request code 0; if none are left, onPermissionsGranted runs at once, before
     * this method returns.
     */
    public void requestPermissions(PermissionCallback callback, String... permissions) {
    this.permissionCallback = callback;
    List<String> permissionsNeeded = getPermissionsToRequest(permissions);
        if (permissionsNeeded != null && permissionsNeeded.size() > 0) {
            ActivityCompat.requestPermissions(this, permissionsNeeded.toArray(new String[permissionsNeeded.size()]), 0);
        } else {
            callback.onPermissionsGranted();
        }
    }

    private List<String> getPermissionsToRequest(String[] permissions) {
        List<String> permissionsList = new ArrayList<>();
        for (String s : permissions) {
            int status = ContextCompat.checkSelfPermission(this, s);
            // A permission is requested when it is not granted or when the system says a rationale
            // should be shown; for example CAMERA granted and LOCATION denied gives a list holding
            // only LOCATION.
            if (status != PackageManager.PERMISSION_GRANTED || ActivityCompat.shouldShowRequestPermissionRationale(this, s)) {
                permissionsList.add(s);
            }
        }
        return permissionsList;
    }

    private boolean allPermissionsGranted(int[] grantResults) {
        // An empty results array counts as all granted.
        for (int r : grantResults) {
            if (r != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] results) {
        // The results go to XPermissionUtils first, for every request code.
        com.andsync.xpermission.XPermissionUtils.onRequestPermissionsResult(this, requestCode, permissions, results);
        // Only code 0, the one requestPermissions uses, reaches permissionCallback, so
        // requestPermissions must have run before such a result arrives; one denied entry is
        // enough to report onPermissionsDenied.
        if (requestCode == 0) {
            if (!allPermissionsGranted(results)) {
            permissionCallback.onPermissionsDenied();
            } else {
            permissionCallback.onPermissionsGranted();
        }
      }
    }

    /**
     * Receives the zero-based index of the item chosen in showSingleChoiceDialog.
     */
    public interface ItemSelectListener{
        void onItemSelected(int position);
    }

    /**
     * 权限的回调
     */
    public interface PermissionCallback {
        /**
         * Triggered on permission(s) granted
         */
        void onPermissionsGranted();

        /**
         * Triggered on permission(s) denied
         */
        void onPermissionsDenied();
    }

    public void showLoginTimeout() {
      // The dialog's button runs ExitLoginListener, which finishes activities through the "exit"
      // event and opens the login screen.
      showConfirmDialog("您的登录已超时，请重新登录", new ExitLoginListener(this));
    }
}

/*
 * Base fragment that inflates its layout through data binding, hands the binding to the subclass,
 * then runs initViews and initData once the activity exists. Unlike BaseActivity, it keeps no
 * reference to the dialogs it shows; it offers the same stored user config lookup and status bar
 * padding.
 */
package com.ixdara.baselibrary.base;

import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.gson.Gson;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ixdara.baselibrary.moudle.UserBean;
import com.ixdara.baselibrary.util.SharedPrefsUtil;

/**
 * Fragment基类
 */
public abstract class BaseFragment extends Fragment {

    public Toast toast;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to container
        // itself.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        // bindLayout runs before onActivityCreated, so views taken from the binding are ready when
        // initViews is called.
        bindLayout(binding);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Created here rather than in onCreateView, so toast is null until onActivityCreated.
        toast = Toast.makeText(getContext(), "", Toast.LENGTH_SHORT);
        initViews();
        initData();
    }

    /** 显示带确定按钮的提示框 */
    public void showContentDialog(String title, String message){
        // No reference to this dialog is kept, so the fragment cannot close it later.
        new MaterialDialog.Builder(getContext())
                .title(title)
                .content(message)
                .positiveText("确定")
                .onPositive(new FragmentDialogDismissListener(this))
                .cancelable(true)
                .canceledOnTouchOutside(false)
                .show();
    }

    /** 显示场景：用户正在加载 */
    public MaterialDialog showLoadingDialog(String message) {
        // The caller owns the returned dialog and must dismiss it; touching outside does not
        // cancel it.
        return new MaterialDialog.Builder(getActivity())
                .title("")
                .content(message)
                .progress(true, 100, true)
                .canceledOnTouchOutside(false)
                .show();
    }

    public UserBean getUserConfig(){
        // Reads the JSON saved under "userConfig" through the fragment's context, which is null
        // once the fragment is detached.
        String asstring = SharedPrefsUtil.getStringDefault(getContext(), "userConfig", "");
        Gson gson = new Gson();
        return gson.fromJson(asstring, UserBean.class);
    }

    public abstract void bindLayout(ViewDataBinding binding);

    public abstract int getLayoutId();

    public abstract void initViews();

    public abstract void initData();

    /**
     * 为状态栏增加padding
     * */
    public void setStatusBarPadding(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M  && view != null) {
            int height = getStatusBarHeight();
            view.setPadding(view.getPaddingLeft(), height, view.getPaddingRight(), view.getPaddingBottom());
            // The view needs layout params with an exact pixel height; each call adds the status
            // bar height again and replaces the top padding.
            view.getLayoutParams().height += height;
        }
    }

    private int getStatusBarHeight() {
        Resources resources = getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }
}

/*
 * Shared setup for the fragments that FragmentSwitcher shows. onCreateView inflates the subclass
 * layout through data binding and hands the binding to bindViews. onActivityCreated then creates
 * the toast and calls initData before initListener. It also offers helpers for the saved user,
 * dialogs, toasts and the captcha image address for this device.
 */
package com.ralrotix.sn.user.ui.fragment;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.gson.Gson;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ixdara.baselibrary.BaseApplication;
import com.ixdara.baselibrary.api.BaseApi;
import com.ixdara.baselibrary.util.AppInfoHelper;
import com.ixdara.baselibrary.util.SharedPrefsUtil;
import com.ixdara.baselibrary.moudle.UserBean;

/**
 * Base for the login fragments. Subclasses supply the layout and bind views; onActivityCreated
 * then runs initData before initListener.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Created in onActivityCreated. Both showToast methods reuse this one toast, so they must not
     * run before it.
     */
    public Toast toast;

    public enum LoginType {
        RIGSTER,
        USER_LOGIN,
        MOBILE_LOGIN,
        FORGET
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);

        bindViews(binding);

        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        toast = Toast.makeText(getContext(), "", Toast.LENGTH_SHORT);

        initData();

        initListener();
    }

    /**
     * Parses the user saved as JSON under "userConfig". It uses the application instance instead
     * of the fragment's context, so it does not need the fragment to be attached.
     */
    public UserBean getUserBean() {

        String userConfig = SharedPrefsUtil.getStringDefault(BaseApplication.getInstance(), "userConfig", "");

        return new Gson().fromJson(userConfig, UserBean.class);
    }

    public abstract int getLayoutId();

    public abstract void bindViews(ViewDataBinding binding);

    public abstract void initListener();

    public abstract void initData();

    /**
     * Shows a notice with one confirm button. The back key can dismiss it, but a touch outside
     * cannot.
     */
    public void showBetaDialog() {

        new MaterialDialog.Builder(getContext())
                .content("正在内测，敬请期待")
                .positiveText("确定")
                .onPositive(new DialogClickListener(this))
                .cancelable(true)
                .canceledOnTouchOutside(false)
                .show();
    }

    /**
     * Shows an indeterminate progress dialog with the message and returns it, so the caller can
     * dismiss it when the work ends.
     */
    public MaterialDialog showMessageDialog(String message) {

        return new MaterialDialog.Builder(getContext())
                .content(message)
                .progress(true, 100, true)
                .canceledOnTouchOutside(true)
                .show();
    }

    /**
     * Same as showMessageDialog, with a title added.
     */
    public MaterialDialog showTitledDialog(String title, String message) {

        return new MaterialDialog.Builder(getContext())
                .title(title)
                .content(message)
                .progress(true, 100, true)
                .canceledOnTouchOutside(true)
                .show();
    }

    /**
     * Both overloads change the text of the one shared toast and show it again, instead of
     * creating a new toast per call.
     */
    public void showToast(String text) {

        toast.setText(text);
        toast.show();
    }

    public void showToast(int strId) {

        toast.setText(strId);
        toast.show();
    }

    /**
     * Builds the captcha image address from the API base, the "code/image" path and this device's
     * id as the deviceId query value.
     */
    public String getCaptchaUrl() {

        return BaseApi.BASE_URL + "code/image?deviceId=" + AppInfoHelper.getInstance().getDeviceId(getContext());

    }

}

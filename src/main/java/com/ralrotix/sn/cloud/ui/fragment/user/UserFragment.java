/*
 * Shows the user center page: a header with avatar and nickname read from the cached user JSON in
 * shared preferences, plus sections of feature entries. onCreateView inflates rootView.
 * onViewCreated then looks up the views and attaches click listeners in that order, since binding
 * uses the fields the lookup fills. needRefresh makes every resume that follows a pause reload the
 * header from preferences. Tapping the header opens the user center, or, when no user is cached,
 * posts an event, opens login and finishes the host activity; every other entry shows a
 * not-yet-available dialog.
 */
package com.ralrotix.sn.cloud.ui.fragment.user;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.jpush.android.api.JPushInterface;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ralrotix.sn.cloud.R;
import com.ralrotix.sn.cloud.ui.SettingActivity;
import com.ralrotix.sn.cloud.ui.widget.CircleImageView;
import com.ralrotix.sn.user.ui.LoginActivityUser;
import com.ralrotix.sn.user.ui.usercenter.UserCenterActivityUser;
import com.ixdara.baselibrary.util.Logger;
import com.ixdara.baselibrary.util.SharedPrefsUtil;
import com.ixdara.baselibrary.moudle.EventBean;
import com.ixdara.baselibrary.moudle.UserBean;

import org.greenrobot.eventbus.EventBus;

/**
 * User center page.
 */
public class UserFragment extends Fragment implements View.OnClickListener {

    /**
     * Captured in onCreateView and used to build the dialog in showDevelopingDialog.
     */
    private Context context;

    /**
     * Starts false because initViews already loads the header; onPause sets it so the following
     * onResume reloads.
     */
    private boolean needRefresh = false;
    private RelativeLayout headLayout;
    private CircleImageView headImage;
    private AppCompatTextView nicknameText;
    private ImageView nextInfoIcon;
    private LinearLayout otherFunctionLayout;
    private Activity activity;
    /**
     * 系统View
     **/
    // system view
    private View rootView;
    /**
     * 授权
     **/
    // auth
    @SuppressLint("HandlerLeak")
    private Handler authHandler = new AuthResultHandler(this);
    private ImageView settingsIcon;
    private ImageView remindIcon;
    /**
     * Null means no user is cached; onClick uses this to choose between login and the user center.
     */
    private UserBean userBean;
    private LinearLayout businessLayout;
    private LinearLayout collectionLayout;
    private LinearLayout cloudBeanLayout;
    private LinearLayout walletLayout;
    private LinearLayout wisdomLifeLayout;
    private AppCompatTextView wisdomLifeText;
    private LinearLayout orderLayout;
    private LinearLayout shoppingCartLayout;
    private LinearLayout lifePaymentLayout;
    private LinearLayout inquireExchangeLayout;
    private LinearLayout intellCommunityLayout;
    private AppCompatTextView intellCommunityText;
    private LinearLayout propertyBillLayout;
    private LinearLayout visitorsPassLayout;
    private LinearLayout announcementLayout;
    private LinearLayout moreLayout;
    private LinearLayout cloudServiceLayout;
    private AppCompatTextView cloudServiceText;
    private LinearLayout historyLayout;
    private LinearLayout cooperationLayout;
    private LinearLayout customerServiceLayout;
    private LinearLayout llayAboutUs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; the fragment framework adds the returned view to container
        // itself.
        rootView = inflater.inflate(R.layout.sncapp_fragment_user, container, false);
        context = getContext();
        activity = getActivity();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews must come first, because bindClickListeners dereferences the fields it
        // assigns.
        initViews();
        bindClickListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needRefresh) {
            // Cleared before refreshing so each resume after a pause reloads only once.
            needRefresh = false;
            refreshUserInfo();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Any pause, such as opening settings or the user center, marks the header stale so
        // changes made there show when the page returns.
        needRefresh = true;
    }

    /**
     * 初始化控件
     * <p>
     * Initialize the control
     */
    private void initViews() {
        settingsIcon = rootView.findViewById(R.id.iv_user_settings);
        remindIcon = rootView.findViewById(R.id.iv_user_remind);
        headLayout = rootView.findViewById(R.id.rlay_user_head);
        headImage = rootView.findViewById(R.id.civ_user_head);
        nicknameText = rootView.findViewById(R.id.tv_nickname);
        nextInfoIcon = rootView.findViewById(R.id.iv_user_nextuesrinfo);
        otherFunctionLayout = rootView.findViewById(R.id.llay_user_functionother);
        businessLayout = rootView.findViewById(R.id.llay_user_business);
        collectionLayout = rootView.findViewById(R.id.llay_user_collection);
        cloudBeanLayout = rootView.findViewById(R.id.llay_user_cloudbean);
        walletLayout = rootView.findViewById(R.id.llay_user_wallet);
        wisdomLifeLayout = rootView.findViewById(R.id.llay_user_wisdomlife);
        wisdomLifeText = rootView.findViewById(R.id.tv_user_wisdomlife);
        orderLayout = rootView.findViewById(R.id.llay_user_order);
        shoppingCartLayout = rootView.findViewById(R.id.llay_user_shoppingcart);
        lifePaymentLayout = rootView.findViewById(R.id.llay_user_lifepayment);
        inquireExchangeLayout = rootView.findViewById(R.id.llay_user_inquire_exchange);
        intellCommunityLayout = rootView.findViewById(R.id.llay_user_intellcommunity);
        intellCommunityText = rootView.findViewById(R.id.tv_user_intellcommunity);
        propertyBillLayout = rootView.findViewById(R.id.llay_user_property_bill);
        visitorsPassLayout = rootView.findViewById(R.id.llay_user_visitorspass);
        announcementLayout = rootView.findViewById(R.id.llay_user_announcement);
        moreLayout = rootView.findViewById(R.id.llay_user_more);
        cloudServiceLayout = rootView.findViewById(R.id.llay_user_cloudservice);
        cloudServiceText = rootView.findViewById(R.id.tv_user_cloudservice);
        historyLayout = rootView.findViewById(R.id.llay_user_history);
        cooperationLayout = rootView.findViewById(R.id.llay_user_cooperation);
        customerServiceLayout = rootView.findViewById(R.id.llay_user_customerservice);
        llayAboutUs = rootView.findViewById(R.id.llay_user_aboutus);

        // Fills the header once at creation; later reloads come from onResume.
        refreshUserInfo();

        // Below Android 6.0 (API 23) the status bar spacer view is hidden.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            rootView.findViewById(R.id.status_space).setVisibility(View.GONE);

    }

    /**
     * Reads the user JSON stored under "userConfig" with "" as the default. It either parses it
     * into userBean and fills the header, or resets the header to the logged-out nickname and
     * default avatar.
     */
    private void refreshUserInfo() {
        String userInfo = SharedPrefsUtil.getString(getContext(), "userConfig", "", false);
        // A zero-length string means no cached user.
        if (userInfo.length() != 0) {
            userBean = new Gson().fromJson(userInfo, UserBean.class);
            nicknameText.setText(userBean.getNickName());
            // When the head image URL is null, headImage keeps whatever image it already shows.
            if (userBean.getHeadImageUrl() != null) {
                Logger.log(userBean.getHeadImageUrl());
                Glide.with(this).load(userBean.getHeadImageUrl()).into(headImage);
            }
        } else {
            // Reset so later header clicks route to login instead of the user center.
            userBean = null;
            nicknameText.setText(R.string.sncapp_user_login_default);
            Glide.with(this).load(R.mipmap.sncapp_user_headportraitdefault).into(headImage);
        }
    }

    /**
     * 给控件绑定OnClick事件
     * <p>
     * Bind OnClick event for the control
     */
    private void bindClickListeners() {
        settingsIcon.setOnClickListener(this);
        remindIcon.setOnClickListener(this);

        headLayout.setOnClickListener(this);
        nextInfoIcon.setOnClickListener(this);
        nicknameText.setOnClickListener(this);

        // The four section containers are forced visible here, while the entries inside them get
        // this fragment as their click listener.
        otherFunctionLayout.setVisibility(View.VISIBLE);

        businessLayout.setOnClickListener(this);
        collectionLayout.setOnClickListener(this);
        cloudBeanLayout.setOnClickListener(this);
        walletLayout.setOnClickListener(this);

        wisdomLifeLayout.setVisibility(View.VISIBLE);

        orderLayout.setOnClickListener(this);
        shoppingCartLayout.setOnClickListener(this);
        lifePaymentLayout.setOnClickListener(this);
        inquireExchangeLayout.setOnClickListener(this);

        intellCommunityLayout.setVisibility(View.VISIBLE);

        propertyBillLayout.setOnClickListener(this);
        visitorsPassLayout.setOnClickListener(this);
        announcementLayout.setOnClickListener(this);
        moreLayout.setOnClickListener(this);

        cloudServiceLayout.setVisibility(View.VISIBLE);

        historyLayout.setOnClickListener(this);
        cooperationLayout.setOnClickListener(this);
        customerServiceLayout.setOnClickListener(this);
        llayAboutUs.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Setting
            case R.id.iv_user_settings:
                startActivity(new Intent(getContext(), SettingActivity.class));
                break;

            // Notify
            case R.id.iv_user_remind:
                showDevelopingDialog();
                break;

            // Head
            case R.id.rlay_user_head:
                // Without a cached user, posts an EventBean with code 1 on the default EventBus,
                // opens login and finishes the host activity; otherwise it opens the user center.
                if (userBean == null) {
                    EventBus.getDefault().post(new EventBean().setCode(1));
                    startActivity(new Intent(getContext(), LoginActivityUser.class));
                    getActivity().finish();
                } else
                    startActivity(new Intent(getContext(), UserCenterActivityUser.class));
                break;

            // Nick
            case R.id.tv_nickname:

            // Right portrait box
            case R.id.iv_user_nextuesrinfo:
                // The nickname case falls through to here; unlike the header path, this one also
                // stops JPush delivery before going to login.
                if (userBean == null) {
                    EventBus.getDefault().post(new EventBean().setCode(1));
                    JPushInterface.stopPush(getContext().getApplicationContext());
                    startActivity(new Intent(getContext(), LoginActivityUser.class));
                    getActivity().finish();
                } else
                    startActivity(new Intent(getContext(), UserCenterActivityUser.class));
                break;

            // Other functions
            case R.id.llay_user_business:
                // Every remaining entry only shows the not-yet-available dialog.
                showDevelopingDialog();
                break;
            case R.id.llay_user_wallet:
                showDevelopingDialog();
                break;
            case R.id.llay_user_cloudbean:
                showDevelopingDialog();
                break;
            case R.id.llay_user_collection:
                showDevelopingDialog();
                break;

            // Life services
            case R.id.llay_user_order:
                showDevelopingDialog();
                break;
            case R.id.llay_user_shoppingcart:
                showDevelopingDialog();
                break;
            case R.id.llay_user_lifepayment:
                showDevelopingDialog();
                break;
            case R.id.llay_user_inquire_exchange:
                showDevelopingDialog();
                break;

            // Property and community
            case R.id.llay_user_property_bill:
                showDevelopingDialog();
                break;
            case R.id.llay_user_visitorspass:
                showDevelopingDialog();
                break;
            case R.id.llay_user_announcement:
                showDevelopingDialog();
                break;
            case R.id.llay_user_more:
                showDevelopingDialog();
                break;

            // Cloud service
            case R.id.llay_user_history:
                showDevelopingDialog();
                break;
            case R.id.llay_user_cooperation:
                showDevelopingDialog();
                break;
            case R.id.llay_user_customerservice:
                showDevelopingDialog();
                break;
            case R.id.llay_user_aboutus:
                showDevelopingDialog();
                break;
            // Clicks from views without a matching id do nothing.
            default:
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only delegates to the superclass; no request code is handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 给用户提示功能暂未开放
     * <p>
     * Tell users that the feature is not open yet
     */
    private void showDevelopingDialog() {
        // Uses the context captured in onCreateView. The dialog can be cancelled with back but not
        // by touching outside it, and its positive button goes to ComingSoonDialogListener, whose
        // onClick is empty.
        new MaterialDialog.Builder(context)
                .content("正在内测，敬请期待")
                .positiveText("确定")
                .onPositive(new ComingSoonDialogListener(this))
                .cancelable(true)
                .canceledOnTouchOutside(false)
                .show();
    }

}

/*
 * Builds the "cloud life" screen: a toolbar, a recently used grid and titled sections of service
 * entries. onCreateView inflates the layout and captures the context and activity. onViewCreated
 * then looks up every view before wiring titles and click listeners, and finally fills the grid
 * with four fixed entries. The toolbar buttons, section entries and grid items all end in the same
 * under-development dialog. The grid's item listener reads recentItems and calls
 * showUnderDevelopmentDialog, so both stay package-visible.
 */
package com.ralrotix.sn.cloud.ui.fragment.life;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralrotix.sn.cloud.R;
import com.ralrotix.sn.cloud.ui.adapter.RecentAdapter;
import com.ralrotix.sn.cloud.ui.widget.SncGridView;
import com.ixdara.baselibrary.moudle.RecentInfo;

import java.util.ArrayList;
import java.util.List;

public class CloudLifeFragment extends Fragment implements View.OnClickListener {

    /**
     * Package-visible so CloudLifeItemClickListener logs under the same tag.
     */
    static String TAG = "CloudLifeFragment";

    /**
     * Set in onCreateView. loadRecentItems later uses it for string lookup and
     * showUnderDevelopmentDialog uses it to build the dialog, so neither may run before
     * onCreateView.
     */
    private Context context;
    private Activity activity;

    private View rootView;
    private RelativeLayout toolbar;
    private AppCompatImageView personButton; // 个人中心按钮
    private AppCompatTextView titleText; // 标题文字
    private AppCompatImageView messageButton; // 消息按钮

    private LinearLayout recentlyUsedLayout; // 最近常用布局
    /**
     * Root of an included bar layout; its title text view is looked up inside this bar in
     * bindListeners.
     */
    private View recentlyUsedBar; // 最近常用bar
    private SncGridView recentlyUsedGrid; // 最近常用GridView

    private LinearLayout recommendLayout; // 为你推荐布局
    private View recommendBar; // 为你推荐bar

    private LinearLayout lifeManageLayout; // 生活管理布局
    private View lifeManageBar; // 生活管理bar
    private LinearLayout healthCareLayout; // 健康保健
    private LinearLayout electricityLayout; // 电费缴纳
    private LinearLayout communityServiceLayout; // 社区服务
    private LinearLayout phoneRechargeLayout; // 话费充值
    private LinearLayout waterChargeLayout; // 水费缴纳
    private LinearLayout exercisesLayout; // 运动
    private LinearLayout insuranceLayout; // 保险服务

    private LinearLayout interactiveLayout; // 互动娱乐布局
    private View interactiveBar; // 互动娱乐bar
    private LinearLayout mySuiShowLayout; // 我的随我show
    private LinearLayout suiAuntLayout; // 随阿姨
    private LinearLayout suiComplaintsLayout; // 随我投诉
    private LinearLayout cityChatLayout; // 城市聊
    private LinearLayout liveBroadcastLayout; // 直播
    private LinearLayout gameLayout; // 游戏
    private LinearLayout moreLayout; // 更多

    /**
     * Shared with RecentAdapter and read by position in CloudLifeItemClickListener. The order of
     * its entries must therefore match the grid cells.
     */
    List<RecentInfo> recentItems = new ArrayList<>();
    private RecentAdapter recentAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.sncapp_fragment_cloudlife, container, false);

        // Captured here rather than in onAttach; both stay null until the view is first created.
        context = getContext();
        activity = getActivity();

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initViews must run first: bindListeners dereferences every field that initViews assigns,
        // and would throw NullPointerException otherwise.
        initViews();
        bindListeners();
    }

    private void initViews() {

        toolbar = rootView.findViewById(R.id.cloudlife_toolbar);
        personButton = rootView.findViewById(R.id.btn_cloudlife_person);
        titleText = rootView.findViewById(R.id.tv_cloudlife_title);
        messageButton = rootView.findViewById(R.id.btn_cloudlife_message);

        recentlyUsedLayout = rootView.findViewById(R.id.llay_cloudlife_recentlyused);
        recentlyUsedBar = rootView.findViewById(R.id.include_cloudlife_recentlyused);
        recentlyUsedGrid = rootView.findViewById(R.id.gridview_cloudlife_recentlyused);

        recommendLayout = rootView.findViewById(R.id.llay_cloudlife_recommend);
        recommendBar = rootView.findViewById(R.id.include_cloudlife_recommend);

        lifeManageLayout = rootView.findViewById(R.id.llay_cloudlife_lifemanage);
        lifeManageBar = rootView.findViewById(R.id.include_cloudlife_lifemanage);
        healthCareLayout = rootView.findViewById(R.id.llay_cloudlife_health_care);
        electricityLayout = rootView.findViewById(R.id.llay_cloudlife_electricity);
        communityServiceLayout = rootView.findViewById(R.id.llay_cloudlife_community_service);
        phoneRechargeLayout = rootView.findViewById(R.id.llay_cloudlife_phone_recharge);
        waterChargeLayout = rootView.findViewById(R.id.llay_cloudlife_watercharge);
        exercisesLayout = rootView.findViewById(R.id.llay_cloudlife_exercises);
        insuranceLayout = rootView.findViewById(R.id.llay_cloudlife_insuranceservice);

        interactiveLayout = rootView.findViewById(R.id.llay_cloudlife_interactive);
        interactiveBar = rootView.findViewById(R.id.include_cloudlife_interactive);
        mySuiShowLayout = rootView.findViewById(R.id.llay_cloudlife_mysuimyshow);
        suiAuntLayout = rootView.findViewById(R.id.llay_cloudlife_suiaunt);
        suiComplaintsLayout = rootView.findViewById(R.id.llay_cloudlife_suicomplaints);
        cityChatLayout = rootView.findViewById(R.id.llay_cloudlife_citychat);
        liveBroadcastLayout = rootView.findViewById(R.id.llay_cloudlife_livebroadcast);
        gameLayout = rootView.findViewById(R.id.llay_cloudlife_game);
        moreLayout = rootView.findViewById(R.id.llay_cloudlife_more);

        // Below API 23 (M) the status-bar spacer is removed from the layout entirely.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            rootView.findViewById(R.id.status_space).setVisibility(View.GONE);
        }

    }

    /**
     * The four section bars reuse one included layout, so each has a text view with the same id
     * tv_cloudlife_barcontent. Each one must be found inside its own bar, because a lookup on
     * rootView would return only the first match. The recommend section gets a title but no click
     * listeners here.
     */
    private void bindListeners() {

        // The fragment is the single click listener, and onClick dispatches on the view id.
        personButton.setOnClickListener(this);
        messageButton.setOnClickListener(this);

        AppCompatTextView tvRecentlyUsed = recentlyUsedBar.findViewById(R.id.tv_cloudlife_barcontent);
        tvRecentlyUsed.setText(getString(R.string.sncapp_cloudlife_recentlyused));
        AppCompatTextView tvRecommendForYou = recommendBar.findViewById(R.id.tv_cloudlife_barcontent);
        tvRecommendForYou.setText(getString(R.string.sncapp_cloudlife_recommendforyou));

        AppCompatTextView tvLifeManage = lifeManageBar.findViewById(R.id.tv_cloudlife_barcontent);
        tvLifeManage.setText(getString(R.string.sncapp_cloudlife_lifemanage));
        healthCareLayout.setOnClickListener(this);
        electricityLayout.setOnClickListener(this);
        communityServiceLayout.setOnClickListener(this);
        phoneRechargeLayout.setOnClickListener(this);
        waterChargeLayout.setOnClickListener(this);
        exercisesLayout.setOnClickListener(this);
        insuranceLayout.setOnClickListener(this);

        AppCompatTextView tvInteractive = interactiveBar.findViewById(R.id.tv_cloudlife_barcontent);
        tvInteractive.setText(getString(R.string.sncapp_cloudlife_interactiveentertainment));
        mySuiShowLayout.setOnClickListener(this);
        suiAuntLayout.setOnClickListener(this);
        suiComplaintsLayout.setOnClickListener(this);
        cityChatLayout.setOnClickListener(this);
        liveBroadcastLayout.setOnClickListener(this);
        gameLayout.setOnClickListener(this);
        moreLayout.setOnClickListener(this);

        // Runs last because it needs recentlyUsedGrid from initViews and context from
        // onCreateView.
        loadRecentItems();
    }

    /**
     * Rebuilds the grid data from scratch and attaches a new adapter and item listener each call.
     */
    private void loadRecentItems() {

        // Clearing first keeps the list at four entries when the view is created again. Without
        // it, a second onViewCreated would leave eight entries and the grid would show duplicates.
        if (recentItems != null && recentItems.size() > 0) {
            recentItems.clear();
        }
        // Each entry pairs a mipmap icon with a localized label. Insertion order sets the grid
        // positions: phone recharge at 0, wideband at 1, community service at 2 and electricity at
        // 3.
        RecentInfo phoneRecharge = new RecentInfo(R.mipmap.sncapp_cloudlife_phone_recharge, context.getString(R.string.sncapp_cloudlife_phonerecharge));
        RecentInfo widebandPayment = new RecentInfo(R.mipmap.sncapp_cloudlife_wideband_payment, context.getString(R.string.sncapp_cloudlife_widebandpayment));
        RecentInfo communityService = new RecentInfo(R.mipmap.sncapp_cloudlife_community_service, context.getString(R.string.sncapp_cloudlife_communityservice));
        RecentInfo electricity = new RecentInfo(R.mipmap.sncapp_cloudlife_electricity, context.getString(R.string.sncapp_cloudlife_electricity));
        recentItems.add(phoneRecharge);
        recentItems.add(widebandPayment);
        recentItems.add(communityService);
        recentItems.add(electricity);

        // The adapter receives the same list instance, so later changes to recentItems affect what
        // the adapter reads.
        recentAdapter = new RecentAdapter(activity, recentItems);
        recentlyUsedGrid.setAdapter(recentAdapter);
        recentlyUsedGrid.setOnItemClickListener(new CloudLifeItemClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        // A switch on R.id values compiles only while those fields are final constants. Every
        // listed id leads to the same dialog, and ids not listed do nothing.
        switch (v.getId()) {
            case R.id.btn_cloudlife_person:
                showUnderDevelopmentDialog();
                break;
            case R.id.btn_cloudlife_message:
                showUnderDevelopmentDialog();
                break;

            case R.id.llay_cloudlife_phone_recharge:
                showUnderDevelopmentDialog();
                break;
            case R.id.llay_cloudlife_watercharge:
                showUnderDevelopmentDialog();
                break;
            case R.id.llay_cloudlife_electricity:
                showUnderDevelopmentDialog();
                break;
            case R.id.llay_cloudlife_community_service:
                showUnderDevelopmentDialog();
                break;
            case R.id.llay_cloudlife_health_care:
                showUnderDevelopmentDialog();
                break;
            case R.id.llay_cloudlife_insuranceservice:
                showUnderDevelopmentDialog();
                break;
            case R.id.llay_cloudlife_exercises:
                showUnderDevelopmentDialog();
                break;

            case R.id.llay_cloudlife_mysuimyshow:
                showUnderDevelopmentDialog();
                break;
            case R.id.llay_cloudlife_suiaunt:
                showUnderDevelopmentDialog();
                break;
            case R.id.llay_cloudlife_suicomplaints:
                showUnderDevelopmentDialog();
                break;
            case R.id.llay_cloudlife_citychat:
                showUnderDevelopmentDialog();
                break;
            case R.id.llay_cloudlife_livebroadcast:
                showUnderDevelopmentDialog();
                break;
            case R.id.llay_cloudlife_game:
                showUnderDevelopmentDialog();
                break;
            case R.id.llay_cloudlife_more:
                showUnderDevelopmentDialog();
                break;
        }
    }

    /**
     * Package-private so the grid item listener can open it too. The dialog closes with the back
     * key (cancelable) but ignores taps outside it. Its positive button is wired to
     * CloudLifeDialogListener.
     */
    final void showUnderDevelopmentDialog() {
        new MaterialDialog.Builder(context)
                .content("正在内测，敬请期待")
                .positiveText("确定")
                .onPositive(new CloudLifeDialogListener(this))
                .cancelable(true)
                .canceledOnTouchOutside(false)
                .show();
    }
}

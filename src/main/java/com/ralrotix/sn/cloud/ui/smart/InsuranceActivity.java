/*
 * Runs the insurance home screen, whose buy, query and car entries depend on whether a car is
 * saved locally through CarStore. On start it requests the insurance configuration, then either
 * shows the saved car's licence number or fetches the user's cars from the server. Clicks go
 * through one onClick keyed by view id; adding or managing a car opens another screen with request
 * code 100, and an OK result repeats the same saved-car check. Views are reached through
 * Lazy-backed getters built at construction from getter objects that hold this activity.
 */
package com.ralrotix.sn.cloud.ui.smart;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrotix.sn.cloud.R;
import com.ralrotix.sn.cloud.api.CloudApiClient;
import com.ralrotix.sn.cloud.data.CarStore;
import com.ralrotix.sn.cloud.moudle.CarBean;
import com.ixdara.baselibrary.base.BaseActivity;
import com.ixdara.baselibrary.util.DensityUtil;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class InsuranceActivity extends BaseActivity implements View.OnClickListener {

    /**
     * One property descriptor per view getter; index i belongs to the i-th getter below, in the
     * order back, add, car info, buy icon, buy text, query icon, query text, car add, so the two
     * orders must stay in step.
     */
    static final KProperty[] viewProperties = {
            (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(InsuranceActivity.class), "rlIvBack", "getRlIvBack()Landroid/widget/ImageView;")),
            (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(InsuranceActivity.class), "rlIvAdd", "getRlIvAdd()Landroid/widget/ImageView;")),
            (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(InsuranceActivity.class), "rlTvCarInfo", "getRlTvCarInfo()Landroid/widget/TextView;")),
            (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(InsuranceActivity.class), "rlIvBuy", "getRlIvBuy()Landroid/widget/ImageView;")),
            (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(InsuranceActivity.class), "rlTvBuy", "getRlTvBuy()Landroid/widget/TextView;")),
            (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(InsuranceActivity.class), "rlIvQuery", "getRlIvQuery()Landroid/widget/ImageView;")),
            (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(InsuranceActivity.class), "rlTvQuery", "getRlTvQuery()Landroid/widget/TextView;")),
            (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(InsuranceActivity.class), "rlTvCarAdd", "getRlTvCarAdd()Landroid/widget/TextView;"))
    };
    /**
     * Each Lazy runs its getter object on the first getValue and keeps the result, so each view is
     * looked up once and then reused.
     */
    private final Lazy ivBackLazy = LazyKt.lazy((Function0) new InsuranceBackIconGetter(this));
    private final Lazy ivAddLazy = LazyKt.lazy((Function0) new InsuranceAddIconGetter(this));
    private final Lazy tvCarInfoLazy = LazyKt.lazy((Function0) new InsuranceCarInfoTextGetter(this));
    private final Lazy ivBuyLazy = LazyKt.lazy((Function0) new InsuranceBuyIconGetter(this));
    private final Lazy tvBuyLazy = LazyKt.lazy((Function0) new InsuranceBuyTextGetter(this));
    private final Lazy ivQueryLazy = LazyKt.lazy((Function0) new InsuranceQueryIconGetter(this));
    private final Lazy tvQueryLazy = LazyKt.lazy((Function0) new InsuranceQueryTextGetter(this));
    private final Lazy tvCarAddLazy = LazyKt.lazy((Function0) new InsuranceCarAddTextGetter(this));

    @Override
    public void initViews() {
        setStatusBarTransparent();
        setContentView(R.layout.activity_insurance);
    }

    /**
     * Acts only when CarStore has a saved car: it relabels the add entry, hides the add icon,
     * shows the car-info text and styles the licence number orange at 16 dp. With no saved car it
     * changes nothing, so the views keep whatever state they already had.
     */
    private final void showCarInfo() {
        CarBean savedCar = new CarStore().getCar((Context) this);
        if (savedCar != null) {
            getTvCarAdd().setText((CharSequence) "管理我的车辆");
            getIvAdd().setVisibility(View.GONE);
            getTvCarInfo().setVisibility(View.VISIBLE);
            SpannableString spannableString = new SpannableString((CharSequence) ("当前车辆\n" + savedCar.getLicenseNo()));
            // Offset 5 is the length of "当前车辆\n", which is four characters plus the newline, so
            // both spans cover only the licence number.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5500")), 5, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(DensityUtil.dp2px(16)), 5, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            getTvCarInfo().setText((CharSequence) spannableString);
        }
    }

    @Override
    public void initData() {
        // The configuration request is sent on every start whatever the car state; the check below
        // then either shows the locally saved car or asks the server for the user's cars.
        InsuranceConfigCallback insuranceConfigCallback = new InsuranceConfigCallback(this);
        CloudApiClient.getInstance().getInsuranceConfigs(getUserConfig().getAccess_token(), insuranceConfigCallback);

        if (new CarStore().getCar((Context) this) == null) {
            fetchInsuranceInfo();
        } else {
            showCarInfo();
        }
    }

    private final void fetchInsuranceInfo() {
        // The reply to this request goes to InsuranceCarCallback, which holds this activity.
        InsuranceCarCallback carCallback = new InsuranceCarCallback(this);
        CloudApiClient.getInstance().getCars(getUserConfig().getAccess_token(), carCallback);
    }

    @Override
    public void setNavigationBack() {
        super.setNavigationBack();
        // Every clickable view is routed to onClick, which tells them apart by id.
        getIvBack().setOnClickListener((View.OnClickListener) this);
        getIvBuy().setOnClickListener((View.OnClickListener) this);
        getTvBuy().setOnClickListener((View.OnClickListener) this);
        getIvQuery().setOnClickListener((View.OnClickListener) this);
        getTvQuery().setOnClickListener((View.OnClickListener) this);
        getTvCarAdd().setOnClickListener((View.OnClickListener) this);
        getIvAdd().setOnClickListener((View.OnClickListener) this);
        getTvCarInfo().setOnClickListener((View.OnClickListener) this);
    }

    @Override
    public void onClick(View view) {
        // A null view yields a null id and matches no branch. Buy needs a saved car: without one
        // the user goes to CarInfoActivity, with one CarsActivity opens with isBuy and no result
        // is awaited. Query only shows a message. The three car entries open CarsActivity with
        // isFromInsurance for request 100, or CarInfoActivity when no car is saved.
        Integer valueOf = view != null ? Integer.valueOf(view.getId()) : null;
        if (valueOf != null && valueOf.intValue() == R.id.rl_iv_back) {
            finish();
        } else if ((valueOf != null && valueOf.intValue() == R.id.rl_tv_buy)
                || (valueOf != null && valueOf.intValue() == R.id.rl_iv_buy)) {
            if (new CarStore().getCar((Context) this) == null) {
                navigateToCarInfo();
            } else {
                startActivity(new Intent((Context) this, CarsActivity.class).putExtra("isBuy", true));
            }
        } else if ((valueOf != null && valueOf.intValue() == R.id.rl_iv_query)
                || (valueOf != null && valueOf.intValue() == R.id.rl_tv_query)) {
            showMessage("查询保单业务");
        } else if ((valueOf != null && valueOf.intValue() == R.id.rl_tv_carAdd)
                || (valueOf != null && valueOf.intValue() == R.id.rl_tv_carInfo)
                || (valueOf != null && valueOf.intValue() == R.id.rl_iv_add)) {
            if (new CarStore().getCar((Context) this) == null) {
                navigateToCarInfo();
            } else {
                startActivityForResult(new Intent((Context) this, (Class<?>) CarsActivity.class).putExtra("isFromInsurance", true), 100);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // CarInfoActivity and CarsActivity are both started with request code 100, so this one
        // branch serves both, and any non-OK result is ignored. The store is read again: a saved
        // car is shown, otherwise the car list is fetched from the server.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            if (new CarStore().getCar((Context) this) == null) {
                fetchInsuranceInfo();
            } else {
                showCarInfo();
            }
        }
    }

    private final void navigateToCarInfo() {
        // autoSave is passed to CarInfoActivity, and its result returns through onActivityResult
        // with request code 100.
        startActivityForResult(new Intent((Context) this, CarInfoActivity.class).putExtra("autoSave", true), 100);
    }

    private final ImageView getIvBack() {
        Lazy lazy = this.ivBackLazy;
        KProperty kProperty = viewProperties[0];
        return (ImageView) lazy.getValue();
    }

    private final ImageView getIvAdd() {
        Lazy lazy = this.ivAddLazy;
        KProperty kProperty = viewProperties[1];
        return (ImageView) lazy.getValue();
    }

    private final TextView getTvCarInfo() {
        Lazy lazy = this.tvCarInfoLazy;
        KProperty kProperty = viewProperties[2];
        return (TextView) lazy.getValue();
    }

    private final ImageView getIvBuy() {
        Lazy lazy = this.ivBuyLazy;
        KProperty kProperty = viewProperties[3];
        return (ImageView) lazy.getValue();
    }

    private final TextView getTvBuy() {
        Lazy lazy = this.tvBuyLazy;
        KProperty kProperty = viewProperties[4];
        return (TextView) lazy.getValue();
    }

    private final ImageView getIvQuery() {
        Lazy lazy = this.ivQueryLazy;
        KProperty kProperty = viewProperties[5];
        return (ImageView) lazy.getValue();
    }

    private final TextView getTvQuery() {
        Lazy lazy = this.tvQueryLazy;
        KProperty kProperty = viewProperties[6];
        return (TextView) lazy.getValue();
    }

    private final TextView getTvCarAdd() {
        Lazy lazy = this.tvCarAddLazy;
        KProperty kProperty = viewProperties[7];
        return (TextView) lazy.getValue();
    }

    /**
     * Static entry points that let code outside the class run the private showCarInfo and
     * fetchInsuranceInfo on a given activity.
     */
    public static final void showCarInfoFor(InsuranceActivity activity) {
        activity.showCarInfo();
    }

    public static final void fetchInsuranceInfoFor(InsuranceActivity activity) {
        activity.fetchInsuranceInfo();
    }

}

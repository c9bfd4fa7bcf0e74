/*
 * Shows the user's cars in a list and runs the first step of an insurance purchase when started
 * with the "isBuy" extra. initViews builds the toolbar, the optional step indicator and a
 * RecyclerView whose CarAdapter is given carList. initData asks CloudApiClient for the cars,
 * passing a CarsRequestCallback. Static accessors let other classes reach the private list, the
 * selection, the delete request and the RecyclerView. Clicks open CarInfoActivity to add a car or,
 * once a car is selected, CarDialogActivity; their results either reload the list or continue to
 * ChooseCarActivity.
 */
package com.ralrotix.sn.cloud.ui.smart;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import com.ralrotix.sn.cloud.R;
import com.ralrotix.sn.cloud.api.CloudApiClient;
import com.ralrotix.sn.cloud.moudle.CarBean;
import com.ralrotix.sn.cloud.moudle.OrderStatusDescribeInfo;
import com.ralrotix.sn.cloud.ui.widget.CustomRoundTrue;
import com.ixdara.baselibrary.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class CarsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Property references in the same order as the four lazy view fields. Each getter below reads
     * the entry at its own index: 0 advice image, 1 add button, 2 list, 3 next button.
     */
    static final KProperty[] delegatedProperties = {
            (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CarsActivity.class),
                    "ivAdvice", "getIvAdvice()Landroid/widget/ImageView;")),
            (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CarsActivity.class),
                    "tvAddCar", "getTvAddCar()Landroid/widget/TextView;")),
            (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CarsActivity.class),
                    "mRv", "getMRv()Landroid/support/v7/widget/RecyclerView;")),
            (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CarsActivity.class),
                    "btnSumbit", "getBtnSumbit()Landroid/widget/TextView;"))};
    /**
     * A Lazy runs its getter object once, on the first getValue call, and returns that same object
     * afterwards; the getters below cast it to the view type.
     */
    private final Lazy ivAdviceLazy = LazyKt.lazy(new AdviceImageGetter(this));
    private final Lazy tvAddCarLazy = LazyKt.lazy(new AddButtonGetter(this));
    private final Lazy mRvLazy = LazyKt.lazy(new CarsRecyclerViewGetter(this));
    private final Lazy btnSumbitLazy = LazyKt.lazy(new NextButtonProvider(this));
    /**
     * This list object is passed to CarAdapter in initViews and returned by getCarList, so
     * replacing the field would not change the reference the adapter was given.
     */
    private List<CarBean> carList = new ArrayList<>();
    /**
     * Stays null until setSelectedCar is called; the next button refuses to continue while it is
     * null.
     */
    private CarBean selectedCar;
    /**
     * Created on first use by findCachedView and maps a view id to the view found for it.
     */
    private HashMap viewCache;

    /**
     * Static accessor so code outside the class can read and change the private car list, the same
     * object passed to CarAdapter.
     */
    public static final List getCarList(CarsActivity activity) {
        return activity.carList;
    }

    /**
     * Static setter for the selection that onClick checks before the next step; passing null makes
     * that check fail again.
     */
    public static final void setSelectedCar(CarsActivity activity, CarBean carBean) {
        activity.selectedCar = carBean;
    }

    /**
     * Forwards to the private sendCarRequest, so outside code can start a delete with the row's
     * position and the list size.
     */
    public static final void sendCarRequestFor(CarsActivity activity, CarBean carBean, int position, int size) {
        activity.sendCarRequest(carBean, position, size);
    }

    public static final RecyclerView getRecyclerViewOf(CarsActivity activity) {
        return activity.getMRv();
    }

    /**
     * Sets the content view before any lookup, then picks one of two modes from the "isBuy" extra,
     * which is false when absent. Buy mode sets the purchase title and shows the advice icon, the
     * step indicator and the bottom layout; otherwise only the list title is set.
     */
    @Override
    public void initViews() {
        this.setStatusBarTransparent();
        this.setContentView(R.layout.activity_cars);
        View topLayout = findCachedView(R.id.cars_top_layout);
        // Throws at once, naming the view, if the layout has no cars_top_layout.
        Intrinsics.checkExpressionValueIsNotNull(topLayout, "cars_top_layout");
        this.initToolbar((Toolbar) topLayout.findViewById(R.id.tb_toolbar));
        if (this.getIntent().getBooleanExtra("isBuy", false)) {
            topLayout = findCachedView(R.id.cars_top_layout);
            Intrinsics.checkExpressionValueIsNotNull(topLayout, "cars_top_layout");
            TextView tvTitle = (TextView) topLayout.findViewById(R.id.tv_title);
            Intrinsics.checkExpressionValueIsNotNull(tvTitle, "cars_top_layout.tv_title");
            tvTitle.setText((CharSequence)"选择投保车辆");
            this.getIvAdvice().setVisibility(View.VISIBLE);
            CustomRoundTrue trueView = (CustomRoundTrue)this.findViewById(R.id.rl_indicateView);
            Intrinsics.checkExpressionValueIsNotNull(trueView, "trueView");
            trueView.setVisibility(View.VISIBLE);
            ArrayList<OrderStatusDescribeInfo> trueDatas = new ArrayList<>();
            // Four steps in order; only the first gets the flag "1", the other three "0".
            trueDatas.add(new OrderStatusDescribeInfo("1", "择投保车辆"));
            trueDatas.add(new OrderStatusDescribeInfo("0", "选关系人"));
            trueDatas.add(new OrderStatusDescribeInfo("0", "选投保方案"));
            trueDatas.add(new OrderStatusDescribeInfo("0", "报价投保单"));
            trueView.setData(trueDatas);
            View relativeLayout = this.findViewById(R.id.rl_rl_bottomLayout);
            ((RelativeLayout)relativeLayout).setVisibility(View.VISIBLE);
        } else {
            topLayout = findCachedView(R.id.cars_top_layout);
            Intrinsics.checkExpressionValueIsNotNull(topLayout, "cars_top_layout");
            TextView tvTitle = (TextView) topLayout.findViewById(R.id.tv_title);
            Intrinsics.checkExpressionValueIsNotNull(tvTitle, "cars_top_layout.tv_title");
            tvTitle.setText((CharSequence)"车辆列表");
        }

        Context context = (Context)this;
        // The layout manager and the adapter are set together. The adapter receives this activity,
        // the row layout and carList itself.
        this.getMRv().setLayoutManager((RecyclerView.LayoutManager)(new LinearLayoutManager(context)));
        this.getMRv().setAdapter((RecyclerView.Adapter)(new CarAdapter(this,context, R.layout.item_car_layout, this.carList)));
    }

    @Override
    public void initData() {
        // Requests the cars with the stored access token and hands this activity to
        // CarsRequestCallback. onActivityResult runs this again after a successful add.
        CloudApiClient.getInstance().getCars(this.getUserConfig().getAccess_token(),
                new CarsRequestCallback(this));
    }

    @Override
    public void setNavigationBack() {
        super.setNavigationBack();
        TextView tvAddCar = this.getTvAddCar();
        // Both buttons share this activity as their listener, so onClick tells them apart by view
        // id.
        View.OnClickListener listener = (View.OnClickListener)this;
        tvAddCar.setOnClickListener(listener);
        this.getBtnSumbit().setOnClickListener(listener);
    }

    @Override
    public void onClick( View v) {
        // A null view gives a null id, which matches neither branch, so nothing happens.
        Integer viewId = v != null ? v.getId() : null;
        if (viewId == null || viewId.intValue() != R.id.rl_tv_add) {
            if (viewId != null && viewId.intValue() == R.id.ll_btn_next) {
                if (this.selectedCar == null) {
                    this.showMessage("请选择投保的车辆");
                    return;
                }

                Intent dialogIntent = new Intent((Context)this, CarDialogActivity.class);
                // Request code 300 routes the dialog's answer to the branch in onActivityResult
                // that opens ChooseCarActivity.
                this.startActivityForResult(dialogIntent, 300);
            }
        } else {
            // Sets the "autoSave" flag to true; request code 200 makes a successful return reload
            // the list.
            Intent intent = (new Intent((Context)this, CarInfoActivity.class))
                    .putExtra("autoSave", true);
            this.startActivityForResult(intent, 200);
        }
    }

    private final void sendCarRequest(CarBean carBean, int delPosition, int carSize) {
        String uuid = carBean.getUuid();
        // Deletes the car by its uuid. The callback receives the row position, the list size and
        // the bean itself.
        CloudApiClient.getInstance().deleteCar(uuid,this.getUserConfig().getAccess_token(),
                new CarDeleteCallback(this,delPosition,carSize,carBean));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 100 and 200 reload the cars on RESULT_OK. Code 300 with RESULT_OK passes the
        // dialog's "value" string on as "data" to ChooseCarActivity. Every other combination is
        // ignored, and a null data intent forwards a null extra.
        if (requestCode != 100 && requestCode != 200) {
            if (requestCode == 300 && resultCode == RESULT_OK) {
                String value = data != null ? data.getStringExtra("value") : null;
                Intent chooseIntent = new Intent((Context)this, ChooseCarActivity.class);
                chooseIntent = chooseIntent.putExtra("data", value);
                this.startActivity(chooseIntent);
            }
        } else if (resultCode == RESULT_OK) {
            this.initData();
        }

    }
    /**
     * Looks a view up once and keeps it by id. For example, the first call for cars_top_layout
     * runs findViewById and stores the result, and later calls return the stored view. A missing
     * view is stored as null, so it is searched again next time.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View)this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    /**
     * Later calls return the same ImageView the first call resolved.
     */
    private final ImageView getIvAdvice() {
        Lazy lazy = this.ivAdviceLazy;
        KProperty property = delegatedProperties[0];
        return (ImageView)lazy.getValue();
    }

    private final TextView getTvAddCar() {
        Lazy lazy = this.tvAddCarLazy;
        KProperty property = delegatedProperties[1];
        return (TextView)lazy.getValue();
    }

    private final RecyclerView getMRv() {
        Lazy lazy = this.mRvLazy;
        KProperty property = delegatedProperties[2];
        return (RecyclerView)lazy.getValue();
    }

    private final TextView getBtnSumbit() {
        Lazy lazy = this.btnSumbitLazy;
        KProperty property = delegatedProperties[3];
        return (TextView)lazy.getValue();
    }

}

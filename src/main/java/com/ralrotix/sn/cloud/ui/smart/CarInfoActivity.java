/*
 * Form screen that adds a car record or edits one passed in the intent, then sends it through
 * CloudApiClient. initViews inflates the layout, sets the title and, in edit mode, fills the
 * fields and copies the picked codes into carBean. initData builds three option pickers from
 * CarStore lookup lists, and their listeners write choices back through the package-level
 * accessors. The submit button validates the typed plate, frame and engine numbers into carBean.
 * submit then either adds a new car or updates the passed one if it changed. carBean is the one
 * record shared by all of these steps.
 */
package com.ralrotix.sn.cloud.ui.smart;

import android.app.DatePickerDialog;
import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralrotix.sn.cloud.R;
import com.ralrotix.sn.cloud.api.CloudApiClient;
import com.ralrotix.sn.cloud.data.CarStore;
import com.ralrotix.sn.cloud.moudle.CarBean;
import com.ralrotix.sn.cloud.moudle.PiccDetailsVo;
import com.ixdara.baselibrary.base.BaseActivity;
import com.ixdara.baselibrary.moudle.UserBean;
import com.ixdara.baselibrary.util.Logger;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class CarInfoActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Metadata for the eight lazy view properties; index 0 to 7 matches the getters below in
     * declaration order, and each getter reads its entry without using it.
     */
    static final kotlin.reflect.KProperty[] $$delegatedProperties = new kotlin.reflect.KProperty[]{(kotlin.reflect.KProperty) kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CarInfoActivity.class), "llEtNumber", "getLlEtNumber()Landroid/widget/EditText;")), (kotlin.reflect.KProperty) kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CarInfoActivity.class), "rlTvCarType", "getRlTvCarType()Landroid/widget/TextView;")), (kotlin.reflect.KProperty) kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CarInfoActivity.class), "rlTvNumberType", "getRlTvNumberType()Landroid/widget/TextView;")), (kotlin.reflect.KProperty) kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CarInfoActivity.class), "rlTvBgColor", "getRlTvBgColor()Landroid/widget/TextView;")), (kotlin.reflect.KProperty) kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CarInfoActivity.class), "rlEtVIN", "getRlEtVIN()Landroid/widget/EditText;")), (kotlin.reflect.KProperty) kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CarInfoActivity.class), "rlEtEngineNo", "getRlEtEngineNo()Landroid/widget/EditText;")), (kotlin.reflect.KProperty) kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CarInfoActivity.class), "rlTvDate", "getRlTvDate()Landroid/widget/TextView;")), (kotlin.reflect.KProperty) kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CarInfoActivity.class), "rlBtnSumbit", "getRlBtnSumbit()Landroid/widget/TextView;"))};
    /**
     * The three pickers stay null until initData builds them, so onClick null-checks each before
     * show().
     */
    private com.bigkoo.pickerview.view.OptionsPickerView<String> colorPicker;
    private com.bigkoo.pickerview.view.OptionsPickerView<String> carTypePicker;
    private com.bigkoo.pickerview.view.OptionsPickerView<String> plateTypePicker;
    /**
     * Map from view id to the view found for it, created on the first findCachedView call.
     */
    private HashMap _$_findViewCache;
    /**
     * Each view is produced by its provider class on the first call to its getter and then reused
     * from the Lazy.
     */
    private final kotlin.Lazy etNumber$delegate = kotlin.LazyKt.lazy(new PlateNumberEditProvider(this));
    private final kotlin.Lazy carTypeTv$delegate = kotlin.LazyKt.lazy(new CarTypeViewProvider(this));
    private final kotlin.Lazy numberTypeTv$delegate = kotlin.LazyKt.lazy(new NumberTypeViewProvider(this));
    private final kotlin.Lazy bgColorTv$delegate = kotlin.LazyKt.lazy(new BgColorViewProvider(this));
    private final kotlin.Lazy vinEt$delegate = kotlin.LazyKt.lazy(new VinProvider(this));
    private final kotlin.Lazy engineNoEt$delegate = kotlin.LazyKt.lazy(new EngineNumberProvider(this));
    private final kotlin.Lazy dateTv$delegate = kotlin.LazyKt.lazy(new DateViewProvider(this));
    private final kotlin.Lazy submitBtn$delegate = kotlin.LazyKt.lazy(new SubmitButtonProvider(this));
    /**
     * The single record this screen edits: onClick, the picker and date listeners, and the
     * initViews copy all write into it, and addCar or updateCar sends it.
     */
    private final CarBean carBean = new CarBean();

    /**
     * These accessors give the picker and date listeners in this package access to private fields
     * and views.
     */
    final CarBean getCarBean() {
        return this.carBean;
    }

    final TextView getBgColorView() {
        return getRlTvBgColor();
    }

    final com.bigkoo.pickerview.view.OptionsPickerView getColorPicker() {
        return this.colorPicker;
    }

    final TextView getCarTypeView() {
        return getRlTvCarType();
    }

    final com.bigkoo.pickerview.view.OptionsPickerView getCarTypePicker() {
        return this.carTypePicker;
    }

    final TextView getNumberTypeView() {
        return getRlTvNumberType();
    }

    final com.bigkoo.pickerview.view.OptionsPickerView getPlateTypePicker() {
        return this.plateTypePicker;
    }

    final TextView getDateView() {
        return getRlTvDate();
    }

    /**
     * Runs submit directly, without the plate, frame and engine checks that the submit button's
     * branch of onClick performs.
     */
    final void submitCar() {
        submit();
    }

    private final EditText getLlEtNumber() {
        kotlin.Lazy lazy = this.etNumber$delegate;
        kotlin.reflect.KProperty kProperty = $$delegatedProperties[0];
        return (EditText) lazy.getValue();
    }

    private final TextView getRlTvCarType() {
        kotlin.Lazy lazy = this.carTypeTv$delegate;
        kotlin.reflect.KProperty kProperty = $$delegatedProperties[1];
        return (TextView) lazy.getValue();
    }

    private final TextView getRlTvNumberType() {
        kotlin.Lazy lazy = this.numberTypeTv$delegate;
        kotlin.reflect.KProperty kProperty = $$delegatedProperties[2];
        return (TextView) lazy.getValue();
    }

    private final TextView getRlTvBgColor() {
        kotlin.Lazy lazy = this.bgColorTv$delegate;
        kotlin.reflect.KProperty kProperty = $$delegatedProperties[3];
        return (TextView) lazy.getValue();
    }

    private final EditText getRlEtVIN() {
        kotlin.Lazy lazy = this.vinEt$delegate;
        kotlin.reflect.KProperty kProperty = $$delegatedProperties[4];
        return (EditText) lazy.getValue();
    }

    private final EditText getRlEtEngineNo() {
        kotlin.Lazy lazy = this.engineNoEt$delegate;
        kotlin.reflect.KProperty kProperty = $$delegatedProperties[5];
        return (EditText) lazy.getValue();
    }

    private final TextView getRlTvDate() {
        kotlin.Lazy lazy = this.dateTv$delegate;
        kotlin.reflect.KProperty kProperty = $$delegatedProperties[6];
        return (TextView) lazy.getValue();
    }

    private final TextView getRlBtnSumbit() {
        kotlin.Lazy lazy = this.submitBtn$delegate;
        kotlin.reflect.KProperty kProperty = $$delegatedProperties[7];
        return (TextView) lazy.getValue();
    }

    /**
     * The status bar is made transparent before the layout is set, and the toolbar is passed to
     * initToolbar before its title text is changed.
     */
    @Override
    public void initViews() {
        setStatusBarTransparent();
        setContentView(R.layout.activity_car_info);
        View topLayout = findCachedView(R.id.carInfo_top_layout);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(topLayout, "carInfo_top_layout");
        initToolbar((Toolbar) topLayout.findViewById(R.id.tb_toolbar));
        // The second lookup of carInfo_top_layout comes from the view cache, so it returns the
        // same view as the first.
        View titleLayout = findCachedView(R.id.carInfo_top_layout);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(titleLayout, "carInfo_top_layout");
        Toolbar toolbar = (Toolbar) titleLayout.findViewById(R.id.tb_toolbar);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(toolbar, "carInfo_top_layout.tb_toolbar");
        TextView textView = (TextView) ((View) toolbar).findViewById(R.id.tv_title);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView, "carInfo_top_layout.tb_toolbar.tv_title");
        textView.setText((CharSequence) "添加车辆");
        // A CarBean under "data" means edit mode; without it every field starts empty and carBean
        // holds only its defaults.
        CarBean car = (CarBean) getIntent().getParcelableExtra("data");
        if (car != null) {
            // Drops the first character of the stored plate because submit prepends a fixed one; a
            // 7-character plate shows its last 6 characters here.
            getLlEtNumber().setText(car.getLicenseNo().subSequence(1, car.getLicenseNo().length()));
            getRlTvCarType().setText((CharSequence) car.getCarKindName());
            getRlTvNumberType().setText((CharSequence) car.getLicenseTypeName());
            getRlTvBgColor().setText((CharSequence) car.getLicenseColorCodeName());
            getRlEtVIN().setText((CharSequence) car.getFrameNo());
            getRlEtEngineNo().setText((CharSequence) car.getEngineNo());
            getRlTvDate().setText((CharSequence) car.getEnrollDate());
            // The picked codes, names and date stay as they are unless picked again.
            this.carBean.setCarKindCode(car.getCarKindCode());
            this.carBean.setCarKindName(car.getCarKindName());
            this.carBean.setLicenseTypeNo(car.getLicenseTypeNo());
            this.carBean.setLicenseTypeName(car.getLicenseTypeName());
            this.carBean.setLicenseColorCode(car.getLicenseColorCode());
            this.carBean.setLicenseColorCodeName(car.getLicenseColorCodeName());
            // The plate, frame and engine numbers are not copied here, because the submit button
            // reads them from the text fields.
            this.carBean.setEnrollDate(car.getEnrollDate());
        }
    }

    /**
     * Each picker gets its own lookup list and field, and no picker opens for a click that happens
     * before this runs.
     */
    @Override
    public void initData() {
        initCarTypePicker();
        initPlateTypePicker();
        initColorPicker();
    }

    /**
     * Loads the "plateColor" lookup entries; the picker's options are each entry's getReason text
     * in list order.
     */
    private final void initColorPicker() {
        CarStore db = new CarStore();
        Context context = this;
        List<PiccDetailsVo> dataList = db.findPiccDetails(context, "plateColor");
        List arrayList = new ArrayList();
        // A null list throws a NullPointerException here, while an empty list gives a picker with
        // no options.
        if (dataList == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
        }
        Iterator<PiccDetailsVo> it = dataList.iterator();
        while (it.hasNext()) {
            arrayList.add(it.next().getReason());
        }
        // LicenseColorPickListener receives the full dataList, so a picked index can be matched to
        // the entry at that position. The picker uses the insurance_dialog_item layout, with
        // LicenseColorLayoutListener as its layout callback.
        this.colorPicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(context, new LicenseColorPickListener(this, dataList)).setLayoutRes(R.layout.insurance_dialog_item, new LicenseColorLayoutListener(this)).build();
        com.bigkoo.pickerview.view.OptionsPickerView<String> picker = this.colorPicker;
        if (picker != null) {
            picker.setPicker(arrayList);
        }
    }

    /**
     * Same steps as initColorPicker, but for the "carType" list, with CarKindPickListener and
     * CarKindLayoutListener.
     */
    private final void initCarTypePicker() {
        CarStore db = new CarStore();
        Context context = this;
        List<PiccDetailsVo> dataList = db.findPiccDetails(context, "carType");
        List arrayList = new ArrayList();
        if (dataList == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
        }
        Iterator<PiccDetailsVo> it = dataList.iterator();
        while (it.hasNext()) {
            arrayList.add(it.next().getReason());
        }
        this.carTypePicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(context, new CarKindPickListener(this, dataList)).setLayoutRes(R.layout.insurance_dialog_item, new CarKindLayoutListener(this)).build();
        com.bigkoo.pickerview.view.OptionsPickerView<String> picker = this.carTypePicker;
        if (picker != null) {
            picker.setPicker(arrayList);
        }
    }

    /**
     * Same steps as initColorPicker, but for the "plateType" list, with LicenseTypePickListener
     * and LicenseTypeLayoutListener.
     */
    private final void initPlateTypePicker() {
        CarStore db = new CarStore();
        Context context = this;
        List<PiccDetailsVo> dataList = db.findPiccDetails(context, "plateType");
        List arrayList = new ArrayList();
        if (dataList == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
        }
        Iterator<PiccDetailsVo> it = dataList.iterator();
        while (it.hasNext()) {
            arrayList.add(it.next().getReason());
        }
        this.plateTypePicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(context, new LicenseTypePickListener(this, dataList)).setLayoutRes(R.layout.insurance_dialog_item, new LicenseTypeLayoutListener(this)).build();
        com.bigkoo.pickerview.view.OptionsPickerView<String> picker = this.plateTypePicker;
        if (picker != null) {
            picker.setPicker(arrayList);
        }
    }

    /**
     * The form's click targets are registered here, after super.setNavigationBack; unless this
     * method runs, those views ignore clicks.
     */
    @Override
    public void setNavigationBack() {
        super.setNavigationBack();
        getRlTvCarType().setOnClickListener((View.OnClickListener) this);
        getRlTvNumberType().setOnClickListener((View.OnClickListener) this);
        getRlTvBgColor().setOnClickListener((View.OnClickListener) this);
        getRlTvDate().setOnClickListener((View.OnClickListener) this);
        getRlBtnSumbit().setOnClickListener((View.OnClickListener) this);
    }

    /**
     * The nested negated checks dispatch on the view id. Car type opens carTypePicker, number type
     * opens plateTypePicker, background colour opens colorPicker, date opens a date dialog, and
     * the submit button validates and submits. A null view or any other id does nothing.
     */
    @Override
    public void onClick(View v) {
        Integer valueOf = v != null ? Integer.valueOf(v.getId()) : null;
        if (valueOf == null || valueOf.intValue() != R.id.rl_tv_carType) {
            if (valueOf == null || valueOf.intValue() != R.id.rl_tv_numberType) {
                if (valueOf == null || valueOf.intValue() != R.id.rl_tv_bgColor) {
                    if (valueOf == null || valueOf.intValue() != R.id.rl_tv_date) {
                        if (valueOf != null && valueOf.intValue() == R.id.rl_btn_sumbit) {
                            // The plate is a fixed one-character prefix plus the typed text and
                            // must total exactly 7 characters; 6 typed characters pass, while 5 or
                            // 7 fail.
                            this.carBean.setLicenseNo("川" + getLlEtNumber().getText().toString());
                            // Each failed check shows a message and returns, but the fields
                            // already written into carBean stay written.
                            if (this.carBean.getLicenseNo().length() != 7) {
                                showMessage("车辆号牌号码不合法");
                                return;
                            }
                            this.carBean.setFrameNo(getRlEtVIN().getText().toString());
                            // The frame number must have at least 17 characters; longer text
                            // passes.
                            if (this.carBean.getFrameNo().length() < 17) {
                                showMessage("车辆识别代号不合法");
                                return;
                            }
                            this.carBean.setEngineNo(getRlEtEngineNo().getText().toString());
                            // The engine number must have at least 7 characters.
                            if (this.carBean.getEngineNo().length() < 7) {
                                showMessage("车辆发动机号码不合法");
                                return;
                            } else {
                                submit();
                                return;
                            }
                        }
                        return;
                    }
                    // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. MONTH is
                    // zero-based, which is what DatePickerDialog expects, so the dialog opens on
                    // today. EnrollDateSetListener receives the same Calendar instance.
                    Calendar calendar = Calendar.getInstance();
                    Context context = this;
                    int year = calendar.get(1);
                    int month = calendar.get(2);
                    int day = calendar.get(5);
                    new DatePickerDialog(context, new EnrollDateSetListener(this, calendar), year, month, day).show();
                    return;
                }
                // The soft keyboard is closed before the picker is shown.
                hideKeyboard();
                com.bigkoo.pickerview.view.OptionsPickerView<String> picker = this.colorPicker;
                if (picker != null) {
                    picker.show();
                    return;
                }
                return;
            }
            hideKeyboard();
            com.bigkoo.pickerview.view.OptionsPickerView<String> hVar2 = this.plateTypePicker;
            if (hVar2 != null) {
                hVar2.show();
                return;
            }
            return;
        }
        hideKeyboard();
        com.bigkoo.pickerview.view.OptionsPickerView<String> hVar3 = this.carTypePicker;
        if (hVar3 != null) {
            hVar3.show();
        }
    }

    /**
     * Reads "data" again to choose the mode: without it a new car is added, and with it carBean
     * takes the passed car's uuid so the update targets that record.
     */
    private final void submit() {
        CarBean car = (CarBean) getIntent().getParcelableExtra("data");
        if (car == null) {
            addCar();
        } else {
            this.carBean.setUuid(car.getUuid());
            // When nothing compared has changed, only a message is shown and no request is sent.
            if (isCarUnchanged(car)) {
                showMessage("车辆信息未修改");
            } else {
                updateCar();
            }
        }
    }

    /**
     * Null-safe comparison of six values: plate number, licence type code, colour code, frame
     * number, engine number and enrol date. Names are not compared. For example, a changed engine
     * number alone returns false and leads to updateCar.
     */
    private final boolean isCarUnchanged(CarBean car) {
        return kotlin.jvm.internal.Intrinsics.areEqual((Object) this.carBean.getLicenseNo(), (Object) car.getLicenseNo()) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.carBean.getLicenseTypeNo(), (Object) car.getLicenseTypeNo()) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.carBean.getLicenseColorCode(), (Object) car.getLicenseColorCode()) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.carBean.getFrameNo(), (Object) car.getFrameNo()) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.carBean.getEngineNo(), (Object) car.getEngineNo()) && kotlin.jvm.internal.Intrinsics.areEqual((Object) this.carBean.getEnrollDate(), (Object) car.getEnrollDate());
    }

    /**
     * Logs carBean as JSON, then sends it with the current user's access token;
     * CarInfoUpdateCallback handles the answer.
     */
    private final void updateCar() {
        Logger.log(new com.google.gson.Gson().toJson(this.carBean));
        CloudApiClient mCloudApiClient = CloudApiClient.getInstance();
        UserBean userBean = getUserConfig();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(userBean, "userBean");
        mCloudApiClient.updateCar(userBean.getAccess_token(), this.carBean, new CarInfoUpdateCallback(this));
    }

    /**
     * Sends carBean with the user's access token and no uuid set by this screen;
     * CarInfoSaveCallback handles the answer.
     */
    private final void addCar() {
        CloudApiClient mCloudApiClient = CloudApiClient.getInstance();
        UserBean userBean = getUserConfig();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(userBean, "userBean");
        mCloudApiClient.addCar(userBean.getAccess_token(), this.carBean, new CarInfoSaveCallback(this));
    }

    public View findCachedView(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        // A cached view is returned without another findViewById.
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        // A null lookup result is stored too, but get returns null for it, so the next call
        // searches again.
        this._$_findViewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }
}

/*
 * Dialog-style screen that collects one line of car text and returns it to its caller. onCreate
 * inflates the layout and routes the close icon and the search text to onClick. Search returns the
 * text as RESULT_OK under "value" and finishes. Close finishes without calling setResult, and
 * empty text shows a message and keeps the dialog open.
 */
package com.ralrotix.sn.cloud.ui.smart;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrotix.sn.cloud.R;
import com.ixdara.baselibrary.base.BaseActivity;

public final class CarDialogActivity extends BaseActivity implements View.OnClickListener {
    static final kotlin.reflect.KProperty[] $$delegatedProperties = new kotlin.reflect.KProperty[]{(kotlin.reflect.KProperty) kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CarDialogActivity.class), "etCarInfo", "getEtCarInfo()Landroid/widget/EditText;"))};
    /**
     * The EditText comes from CarDialogEditTextGetter on the first getEtCarInfo call and is reused
     * after that; the KProperty read in the getter is not used.
     */
    private final kotlin.Lazy etCarInfo$delegate = kotlin.LazyKt.lazy(new CarDialogEditTextGetter(this));

    private final EditText getEtCarInfo() {
        kotlin.Lazy lazy = this.etCarInfo$delegate;
        kotlin.reflect.KProperty kProperty = $$delegatedProperties[0];
        return (EditText) lazy.getValue();
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before the findViewById calls below, or they find no close or
        // search view.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_dialog);
        ((ImageView) findViewById(R.id.rl_iv_close)).setOnClickListener((View.OnClickListener) this);
        ((TextView) findViewById(R.id.rl_tv_search)).setOnClickListener((View.OnClickListener) this);
    }

    @Override
    public void onClick(View v) {
        // A null view gives a null id, which matches neither branch, so nothing happens.
        Integer viewId = v != null ? Integer.valueOf(v.getId()) : null;
        if (viewId != null && viewId.intValue() == R.id.rl_tv_search) {
            String carInfo = getEtCarInfo().getText().toString();
            if (carInfo.length() == 0) {
                showMessage("车辆信息不能为空");
                return;
            } else {
                // Returns RESULT_OK with the text under "value".
                setResult(RESULT_OK, new Intent().putExtra("value", carInfo));
                finish();
                return;
            }
        }
        if (viewId != null && viewId.intValue() == R.id.rl_iv_close) {
            finish();
        }
    }
}

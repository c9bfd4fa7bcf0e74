/*
 * Shows the insurance plan screen by inflating its layout; it holds no state and makes no
 * requests.
 */
package com.ralrotix.sn.cloud.ui.smart;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.ralrotix.sn.cloud.R;

public final class InsurancePlanActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insurance_plan);
    }

}

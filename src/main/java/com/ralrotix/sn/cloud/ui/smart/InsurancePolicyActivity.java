/*
 * Shows the insurance policy screen and feeds a fixed four-step progress list into its
 * CustomRoundTrue view.
 */
package com.ralrotix.sn.cloud.ui.smart;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.ralrotix.sn.cloud.R;
import com.ralrotix.sn.cloud.moudle.OrderStatusDescribeInfo;
import com.ralrotix.sn.cloud.ui.widget.CustomRoundTrue;

import java.util.ArrayList;

public final class InsurancePolicyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insurance_policy);
        // Entries keep their display order; the first two carry status "1" and the last two carry
        // "0", and the list is passed to setData once, with no later updates.
        ArrayList<OrderStatusDescribeInfo> list = new ArrayList<>();
        list.add(new OrderStatusDescribeInfo("1", "\u62e9\u6295\u4fdd\u8f66\u8f86"));
        list.add(new OrderStatusDescribeInfo("1", "\u9009\u5173\u7cfb\u4eba"));
        list.add(new OrderStatusDescribeInfo("0", "\u9009\u6295\u4fdd\u65b9\u6848"));
        list.add(new OrderStatusDescribeInfo("0", "\u62a5\u4ef7\u6295\u4fdd\u5355"));
        ((CustomRoundTrue) findViewById(R.id.send_round)).setData(list);
    }

}

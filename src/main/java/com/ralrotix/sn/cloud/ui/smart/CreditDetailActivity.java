/*
 * Shows the details of one recharge record. initViews parses the JSON in the "data" extra into a
 * ContentBean with Gson. It then copies the amounts, state, channel, operator, creation time and
 * ids into the bound layout, converting amounts with toYuan. setNavigationBack attaches
 * CreditDetailCloseListener to the right-hand toolbar button.
 */
package com.ralrotix.sn.cloud.ui.smart;

import android.view.View;

import com.google.gson.Gson;
import com.ralrotix.sn.cloud.R;
import com.ralrotix.sn.cloud.binding.OrderDetailBaseBinding;
import com.ralrotix.sn.cloud.moudle.MobileRechargeHistoryBean;
import com.ixdara.baselibrary.base.BaseActivity;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 充值记录的详情
 */

public class CreditDetailActivity extends BaseActivity {

    /**
     * Assigned in initViews and read in setNavigationBack, so initViews must run first or that
     * method throws NullPointerException.
     */
    private OrderDetailBaseBinding binding;

    @Override
    public void initViews() {
        setStatusBarTransparent();

        binding = (OrderDetailBaseBinding) bindContentView(R.layout.activity_credit_detail);

        initToolbar(binding.appToolbar.toolbar);
        binding.appToolbar.tvTitle.setText("充值订单详情");
        binding.appToolbar.tvRightMenu.setText("立即充值");
        binding.appToolbar.tvRightMenu.setTextColor(getResources().getColor(R.color.cyan));
        binding.appToolbar.tvRightMenu.setVisibility(View.VISIBLE);

        // Gson returns null for a null string, so a missing "data" extra fails at the first getter
        // below.
        String mobileHistoryBeanStr = getIntent().getStringExtra("data");
        MobileRechargeHistoryBean.ContentBean mobileHistoryBean =
                new Gson().fromJson(mobileHistoryBeanStr, MobileRechargeHistoryBean.ContentBean.class);

        binding.tvPayMoney.setText(toYuan(mobileHistoryBean.getPayMoney())+"");
        binding.tvState.setText(mobileHistoryBean.getState());
        binding.tvPayDescribe.setText("支出 ￥" + toYuan(mobileHistoryBean.getPayMoney()) + " 实际得到话费 ￥" + toYuan
                (mobileHistoryBean.getRechargeMoney()));

        //对状态的提示语
        binding.tvStateTip.setText(mobileHistoryBean.getState() + " " + mobileHistoryBean.getRemark());

        // Without a channel name, the channel field shows the unpaid placeholder text.
        if(mobileHistoryBean.getChannelName() != null) {

            binding.tvChannel.setText(mobileHistoryBean.getChannelName());//渠道商

        } else {

            binding.tvChannel.setText("未支付");//渠道商
        }

        binding.tvRechargeMoney.setText(toYuan(mobileHistoryBean.getRechargeMoney()) + " 元");

        binding.tvOperator.setText(mobileHistoryBean.getOperator());//运营商
        ThreadLocal<SimpleDateFormat> sdf = new DateFormatThreadLocal(this);
        // createTime is read as epoch milliseconds; the text pattern comes from
        // DateFormatThreadLocal.
        binding.tvCreateTime.setText(sdf.get().format(new Date(mobileHistoryBean.getCreateTime())));//下单时间
        binding.tvOrderId.setText(mobileHistoryBean.getUuid());

        String thirdTranscationId = mobileHistoryBean.getThirdTranscationId();
        // When the id is null, the view keeps the text its layout set.
        if(thirdTranscationId != null) {
            binding.tvThirdTransactionId.setText(thirdTranscationId);
        }
     }

    @Override
    public void initData() {
    }

    @Override
    public void setNavigationBack() {

        super.setNavigationBack();

        binding.appToolbar.tvRightMenu.setOnClickListener(new CreditDetailCloseListener(this));
    }

    /**
     * Amounts are held in hundredths, so 1999 becomes 19.99. The exact value of a double divided
     * by 100 always has a terminating decimal form, so divide without a scale never throws here.
     */
    private double toYuan(double money){

        BigDecimal  moneyAfr  =  new BigDecimal(money).divide(new BigDecimal("100"));

        return moneyAfr.doubleValue();
    }

}

/*
 * VIP purchase screen. The pay button hands a fixed order string to ZFBPay.startAlipay, and onPay
 * receives the resulting PayEntity on the main thread. Only the message "支付成功" stores a new VIP
 * expiry and closes the screen; any other message is just shown.
 */
package com.yc.healthcare.ui;

import android.view.View;
import android.widget.TextView;

import com.yc.basis.base.BasisBaseActivity;
import com.yc.basis.entity.PayEntity;
import com.yc.basis.utils.SPUtils;
import com.yc.healthcare.R;
import com.yc.healthcare.pay.ZFBPay;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Buys a year of VIP through Alipay; the outcome comes back as a PayEntity on EventBus.
 */
public class VipActivity extends BasisBaseActivity {

    /**
     * One year in milliseconds: 365 * 86,400,000 = 31,536,000,000. The long literal keeps this out
     * of int overflow.
     */
    private static final long YEAR = 365L * 24 * 60 * 60 * 1000;
    private TextView result;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_vip);
        setTitleText("会员中心");
        result = findViewById(R.id.tv_vip_result);
        findViewById(R.id.tv_vip_pay).setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The screen is subscribed only between onStart and onStop, so a result posted while it is
        // stopped is not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void baseClick(View v) {
        ZFBPay.startAlipay(this, "subject=健康养生VIP一年&total_amount=68.00");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPay(PayEntity entity) {
        result.setText(entity.msg);
        if ("支付成功".equals(entity.msg)) {
            SPUtils.setVipTime(System.currentTimeMillis() + YEAR);
            finish();
        }
    }
}

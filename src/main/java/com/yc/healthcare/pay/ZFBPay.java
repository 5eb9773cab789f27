/*
 * Runs a payment through the SDK's PayTask off the main thread and reports the outcome as an
 * EventBus PayEntity. startAlipay stores the activity and order string in static fields, then
 * starts a thread running payRunnable, which reads them, blocks in payV2 and hands the result map
 * to mHandler as a SDK_PAY_FLAG message; handleMessage wraps it in PayResult and posts the event.
 */
package com.yc.healthcare.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.yc.basis.entity.PayEntity;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ZFBPay {
    
    private static final int SDK_PAY_FLAG = 1001;
    private static Activity myActivity;
    private static String orderInfo = "";

    /**
     * Each call overwrites the shared static fields, so they hold only the latest call's values.
     */
    public static void startAlipay(Activity acticity, String orderStr) {
        myActivity = acticity;
        orderInfo = orderStr;
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private static Runnable payRunnable = new Runnable() {
        @Override
        public void run() {
            PayTask alipay = new PayTask(myActivity);
            Map<String, String> result = alipay.payV2(orderInfo, true);
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        }
    };

    private static Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unchecked")
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // Only status 9000 posts the first message; any other status, including a null
                    // one, posts the second.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        EventBus.getDefault().post(new PayEntity("支付成功"));
                    } else {
                        EventBus.getDefault().post(new PayEntity("支付失败"));
                    }
                    break;
                }
            }
        }
    };
}

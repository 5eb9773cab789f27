/*
 * Robolectric shadow for PayTask: wherever it is applied, payV2 ignores both arguments and returns
 * resultStatus 9000 with result {} instead of the cancelled answer the PayTask class gives.
 */
package com.yc.healthcare;

import com.alipay.sdk.app.PayTask;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** For tests alone: Alipay answers paid. */
@Implements(PayTask.class)
public class ShadowPayTask {

    @Implementation
    protected Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "9000");
        result.put("result", "{}");
        return result;
    }
}

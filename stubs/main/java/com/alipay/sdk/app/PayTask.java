/*
 * Stand-in for the Alipay payment SDK (hands the order to the Alipay app / Alipay's servers; can't
 * be had here). No payment can be made, so every payment answers "not paid" (resultStatus 6001,
 * 用户中途取消). Nothing here can make it paid; a test that needs a paid answer replaces this class
 * from test code (e.g. a Robolectric shadow).
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Pays an order; payV2 answers resultStatus, result and memo ("9000" would mean paid).
 */
public class PayTask {

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户中途取消");
        return result;
    }
}

/*
 * Runs an Alipay payment on a new background thread, because PayTask.payV2 blocks until the
 * payment flow ends, then posts the outcome to the main thread. The map's result string is passed
 * on, and success means resultStatus equals 9000.
 */
package com.quanolia.app.quanolia.common.utils.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * 支付宝支付：在子线程调起支付，resultStatus 为 "9000" 视为成功，结果回到主线程
 */
public class AlipayUtils {

    private static final String RESULT_SUCCESS = "9000";

    public static void pay(final Activity activity, final String orderInfo, final OnAliPayResult onAliPayResult) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                PayTask payTask = new PayTask(activity);
                Map<String, String> result = payTask.payV2(orderInfo, true);
                final String resultInfo = result.get("result");
                // equals is called on the constant, so a missing resultStatus counts as failure
                // instead of throwing.
                final boolean isSuccess = RESULT_SUCCESS.equals(result.get("resultStatus"));
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Runs on the main thread, so the callback may update views directly.
                        onAliPayResult.onResult(resultInfo, isSuccess);
                    }
                });
            }
        }).start();
    }

    public interface OnAliPayResult {
        void onResult(String resultInfo, boolean isSuccess);
    }
}

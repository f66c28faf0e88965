/*
 * Stand-in for PayTask of the Alipay SDK (com.alipay.sdk), which no registry serves. There is no Alipay
 * here to pay with: payV2 answers that the payment was not made (resultStatus 6001), unless a test's
 * own call has approved the next payment (approveNextPaymentForTest), which then answers 9000.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class PayTask {

    private static final AtomicBoolean APPROVE_NEXT = new AtomicBoolean();

    public PayTask(Activity activity) {
    }

    /** Test hook: the next payV2 call, and only that one, is paid. */
    public static void approveNextPaymentForTest() {
        APPROVE_NEXT.set(true);
    }

    /** Blocks until the payment ends, so callers run it off the main thread. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        if (APPROVE_NEXT.getAndSet(false)) {
            result.put("resultStatus", "9000");
            result.put("result", "{\"alipay_trade_app_pay_response\":{\"code\":\"10000\",\"msg\":\"Success\"}}");
            result.put("memo", "");
        } else {
            result.put("resultStatus", "6001");
            result.put("result", "");
            result.put("memo", "用户中途取消");
        }
        return result;
    }
}

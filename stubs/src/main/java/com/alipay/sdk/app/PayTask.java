/*
 * Stand-in for PayTask of the Alipay SDK (com.alipay.sdk), which no registry serves. There is no Alipay
 * here to pay with: payV2 answers that the payment was not made (resultStatus 6001), unless a test's
 * own call has approved the next payment (approveNextPaymentForTest), which then answers 9000 and,
 * as Alipay's server does, reports the paid trade to the order's notify_url (trade_status TRADE_SUCCESS).
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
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
            notifyPaid(orderInfo);
        } else {
            result.put("resultStatus", "6001");
            result.put("result", "");
            result.put("memo", "用户中途取消");
        }
        return result;
    }

    /** Posts out_trade_no, total_amount and trade_status=TRADE_SUCCESS to the order's notify_url. */
    private static void notifyPaid(String orderInfo) {
        Map<String, String> order = new HashMap<>();
        for (String pair : orderInfo == null ? new String[0] : orderInfo.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                order.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        if (order.get("notify_url") == null) {
            return;
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(order.get("notify_url")).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            String body = "out_trade_no=" + URLEncoder.encode(order.getOrDefault("out_trade_no", ""), StandardCharsets.UTF_8)
                    + "&total_amount=" + URLEncoder.encode(order.getOrDefault("total_amount", ""), StandardCharsets.UTF_8)
                    + "&trade_status=TRADE_SUCCESS";
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            connection.getResponseCode();
            connection.disconnect();
        } catch (java.io.IOException e) {
            // The merchant's server is unreachable: the trade stays unreported, as with Alipay's retries exhausted.
        }
    }
}

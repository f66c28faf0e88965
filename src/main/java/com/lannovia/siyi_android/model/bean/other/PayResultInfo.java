package com.lannovia.siyi_android.model.bean.other;

import java.util.Map;

/**
 * The result map an Alipay payment returns: resultStatus ("9000" paid, "6001" cancelled) and result.
 */
public class PayResultInfo {

    private String resultStatus;
    private String result;

    public PayResultInfo(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}

// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk), which is not served by Maven Central and
// needs the Alipay app. payV2 answers as Alipay does when the user leaves the cashier without
// paying (resultStatus 6001): it never reports a payment; only the server decides that an order
// is paid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * Ignores its arguments; Alipay's SDK opens the cashier.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "用户中途取消");
        result.put("result", "");
        return result;
    }

    public void dismissLoading() {
    }
}

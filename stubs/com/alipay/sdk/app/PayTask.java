// Stand-in for the Alipay SDK (AAR only): see the class comment.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Alipay SDK (com.alipay.sdk, AAR only): no Alipay service is reached here, so a
 * payment answers as the user cancelling it (resultStatus 6001), unless a caller has handed in
 * another answer with answerWith.
 */
public class PayTask {
    public static final String RESULT_STATUS = "resultStatus";
    public static final String RESULT = "result";
    public static final String MEMO = "memo";
    public static final String STATUS_CANCELLED = "6001";

    private static volatile Map<String, String> answer;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** The answer the next payments give; null goes back to "cancelled". */
    public static void answerWith(Map<String, String> result) {
        answer = result;
    }

    public synchronized Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> given = answer;
        if (given != null) {
            return new HashMap<>(given);
        }
        Map<String, String> result = new HashMap<>();
        result.put(RESULT_STATUS, STATUS_CANCELLED);
        result.put(RESULT, "");
        result.put(MEMO, "");
        return result;
    }

    public String getVersion() {
        return "stand-in";
    }
}

/*
 * Starts WXPayEntryActivity with an intent that carries a pay response and checks which WxPayer
 * callback method it reaches. callback() adds result codes to results and counts onError calls in
 * verifications. WxPayer.callback is static, so tearDown clears it so that one test's callback
 * receives no later test's results; each test calls WebBridgeTestSupport.configure() first.
 */
package com.melrodex.sxbj.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.webbridge.WebBridgeTestSupport;
import pay.wechat.WxPayer;
import pay.wechat.WxResultCallback;

@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {
    private final List<String> results = new ArrayList<>();
    private int verifications;

    @After
    public void tearDown() {
        WxPayer.callback = null;
    }

    // WeChat opens <app id>.wxapi.WXPayEntryActivity with the pay result; the user cancelled (-2).
    @Test
    public void cancelledPaymentReachesThePayCallbackAndCloses() {
        WebBridgeTestSupport.configure();
        WxPayer.callback = callback();
        WXPayEntryActivity activity = Robolectric.buildActivity(WXPayEntryActivity.class, payResult(-2)).setup().get();
        // Exactly one result, delivered while the activity is set up.
        assertEquals(1, results.size());
        assertEquals("-2", results.get(0));
        assertTrue(activity.isFinishing());
    }

    // A paid result asks for the order check (onError in the pay callback's terms); a failure hands its code.
    @Test
    public void paidAndFailedResultsTakeTheirBranches() {
        WebBridgeTestSupport.configure();
        WxPayer.callback = callback();
        // errCode 0 reaches onError and adds nothing to results, which is why -1 is the first
        // entry there.
        Robolectric.buildActivity(WXPayEntryActivity.class, payResult(0)).setup();
        Robolectric.buildActivity(WXPayEntryActivity.class, payResult(-1)).setup();
        assertEquals(1, verifications);
        assertEquals("-1", results.get(0));
    }

    private WxResultCallback callback() {
        return new WxResultCallback() {
            @Override
            public void onResult(String code) {
                results.add(code);
            }

            @Override
            public void onError() {
                verifications++;
            }
        };
    }

    /**
     * Both extras go on the launch intent; errCode is the response code the test chooses.
     */
    private static Intent payResult(int errCode) {
        return new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class)
                .putExtra("wx.command_type", 5)
                .putExtra("wx.baseresp_errcode", errCode);
    }
}

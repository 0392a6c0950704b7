/*
 * Covers the WeChat Pay launch and answer paths and the Alipay helpers. Two callback objects turn
 * each call into a string in events, so tests compare exact sequences. Each label names the path
 * on which the payer calls that method, not the method's own name. The answer tests first start a
 * payment, then feed a result intent to the WeChat entry activity. That activity must route the
 * error code to the callbacks the payment registered and then finish.
 */
package app.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import app.webbridge.data.equity.WxPayParams;
import com.alipay.sdk.app.PayTask;
import com.melrodex.sxbj.wxapi.WXPayEntryActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import pay.alipay.AlipayLauncher;
import pay.alipay.ResultParser;
import pay.wechat.WxPayCallback;
import pay.wechat.WxPayer;
import pay.wechat.WxResultCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 4: launching WeChat Pay and taking its answer; the Alipay helpers. */
@RunWith(RobolectricTestRunner.class)
public class PayLaunchTest {
    private final List<String> events = new ArrayList<>();
    private Activity activity;

    /**
     * The payer calls onSuccess when WeChat is not installed, so that call is recorded as
     * wechat-missing.
     */
    private final WxPayCallback launch = new WxPayCallback() {
        @Override
        public void onSuccess() {
            events.add("wechat-missing");
        }

        @Override
        public void onFailure() {
            events.add("failure");
        }
    };

    /**
     * onResult carries the error code for cancel and failure answers. onError is the path taken
     * for code 0, so it is recorded as paid.
     */
    private final WxResultCallback result = new WxResultCallback() {
        @Override
        public void onResult(String code) {
            events.add("result:" + code);
        }

        @Override
        public void onError() {
            events.add("paid");
        }
    };

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        TradeTestSupport.installConfig(TradeTestSupport.readyConfig());
    }

    @After
    public void tearDown() {
        // The canned PayTask answer is cleared after each test so it cannot carry into the next
        // one.
        PayTask.answerWith(null);
        TradeTestSupport.restoreBridge();
    }

    private static WxPayParams order() {
        // The prepay id and merchant id reappear as payreq extras in the launch intent.
        return new WxPayParams("wx-app", "api-key", "mch-1", "prepay-9", null, null, null, null, null, null, 1008, null);
    }

    @Test
    public void weChatPayWithoutWeChatTellsTheCaller() {
        WxPayer.INSTANCE.pay(activity, order(), launch, result);

        assertEquals(Collections.singletonList("wechat-missing"), events);
        // When WeChat is absent, no activity is started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void weChatPayHandsThePayRequestToWeChat() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Registering the package with the shadow package manager is enough for the payer to treat
        // WeChat as installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);

        WxPayer.INSTANCE.pay(activity, order(), launch, result);

        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.tencent.mm", sent.getPackage());
        assertEquals("prepay-9", sent.getStringExtra("wx.payreq_prepayid"));
        assertEquals("mch-1", sent.getStringExtra("wx.payreq_partnerid"));
        // Launching fires no callback; the answer arrives later through the entry activity.
        assertTrue(events.isEmpty());
    }

    private void answerFromWeChat(int errCode) {
        WxPayer.INSTANCE.pay(activity, order(), launch, result);
        // Cleared so only the events caused by the answer are compared.
        events.clear();
        Bundle answer = new Bundle();
        // The entry activity reads the command type and the errcode from these extras.
        answer.putInt("wx.command_type", 5);
        answer.putInt("wx.baseresp_errcode", errCode);
        Intent intent = new Intent().putExtras(answer);
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, intent).create().get();
        // Only create was run, so the entry activity finishes itself while handling the answer.
        assertTrue(entry.isFinishing());
    }

    @Test
    public void weChatAnswerZeroIsThePaidPath() {
        answerFromWeChat(0);
        assertEquals(Collections.singletonList("paid"), events);
    }

    @Test
    public void weChatCancelAndFailureReachTheResultCallbackWithTheirCode() {
        answerFromWeChat(-2);
        assertEquals(Collections.singletonList("result:-2"), events);
        // Each call starts a new payment, so the second answer goes to the callbacks that payment
        // registered.
        answerFromWeChat(-1);
        assertEquals(Collections.singletonList("result:-1"), events);
    }

    @Test
    public void alipayPaymentWithoutAnAnswerEndsInTheErrorCallback() {
        AlipayLauncher.INSTANCE.payInBackground(activity, "biz_content=x",
                () -> {
                    events.add("paid");
                    return Unit.INSTANCE;
                },
                status -> {
                    events.add("error:" + status);
                    return Unit.INSTANCE;
                },
                () -> {
                    events.add("cancelled");
                    return Unit.INSTANCE;
                });
        // payInBackground answers off the test thread, so the test waits for the first event.
        TradeTestSupport.await(() -> !events.isEmpty());

        // The SDK answers "cancelled" (6001); the result keys the app reads are hidden, so no status is read.
        assertEquals(Collections.singletonList("error:null"), events);
    }

    @Test
    public void alipayIsNotInstalledHereAndEmptyQueriesParseToNothing() {
        // No Alipay package is registered in the test environment.
        assertTrue(!AlipayLauncher.INSTANCE.isAlipayInstalled(activity));
        // An empty query string parses to null rather than an empty result.
        assertNull(ResultParser.parseQuery(""));
    }
}

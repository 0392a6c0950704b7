/*
 * Robolectric tests of the WeChat sign-in answer path into the app. answer() builds a SendAuth
 * response bundle as WeChat would send it, addresses it to the app's wxapi entry name, checks that
 * this name resolves to WXEntryActivity, and starts that activity with it. One test checks that a
 * successful code is forwarded by broadcast and the entry finishes; the other checks that a
 * cancelled answer fails a login started with WeChatAuth.
 */
package account.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Looper;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import account.login.bridge.web.wechat.entry.WXEntryActivity;
import sp.is9.eu.wechat.WeChatAuth;

@RunWith(RobolectricTestRunner.class)
public class WeChatEntryTest {
    private Activity activity;
    private AccountServer.Listener listener;

    @Before
    public void setUp() {
        RuntimeEnvironment.getApplication();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        listener = new AccountServer.Listener();
    }

    // What the WeChat app sends back to the name it calls: the sign-in answer.
    private WXEntryActivity answer(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        Intent intent = new Intent().putExtras(extras)
                .setComponent(new ComponentName(activity, "com.melrodex.sxbj.wxapi.WXEntryActivity"));
        // targetActivity is set only for an activity alias, so this shows the entry name is an
        // alias that runs WXEntryActivity.
        assertEquals(WXEntryActivity.class.getName(),
                activity.getPackageManager().resolveActivity(intent, 0).activityInfo.targetActivity);
        return Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
    }

    // The code goes out on the broadcast the WeChat login listens to (its action and extra names are hidden
    // strings, here empty).
    @Test
    public void theWeChatCodeIsHandedOnToTheLogin() {
        String[] received = new String[1];
        // The receiver is not exported, yet still gets the entry's broadcast, which stays within
        // the app.
        activity.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received[0] = intent.getStringExtra("");
            }
        }, new IntentFilter(""), Context.RECEIVER_NOT_EXPORTED);
        WXEntryActivity entry = answer(BaseResp.ERR_OK, "wx-code");
        // Idling the main looper delivers the broadcast before the checks read it.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(entry.isFinishing());
        assertEquals("wx-code", received[0]);
    }

    @Test
    public void aCancelledSignInFailsTheWeChatLogin() throws Exception {
        // startLogin registers the listener first, so the cancelled answer that follows has a
        // login to fail, ending in code -100.
        new WeChatAuth(activity).startLogin(listener);
        answer(BaseResp.ERR_USER_CANCEL, null);
        AccountServer.await(listener::done);
        assertEquals(Integer.valueOf(-100), listener.failedCode);
    }
}

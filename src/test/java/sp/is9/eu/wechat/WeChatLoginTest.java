/*
 * Checks the WeChat login flow. registerApp2 stores the app id, and WeChatAuth.startLogin
 * registers a receiver and sends a request intent to the installed WeChat app carrying that id. A
 * broadcast with no code makes the listener report a failure with code -100. Without WeChat
 * installed, startLogin starts no activity.
 */
package sp.is9.eu.wechat;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import sdk.account.lib.core.model.AccountRecord;
import sdk.login.callback.LoginListener;

/** WeChat login: app id registered, login started, the answer handed back. */
@RunWith(RobolectricTestRunner.class)
public class WeChatLoginTest {
    private final List<String> events = new ArrayList<>();

    private LoginListener listener() {
        return new LoginListener() {
            @Override public void onPrePrepare(int loginType) { }
            @Override public void onPrepareFinish() { }
            @Override public void onPreLogin(int loginType) { }
            @Override public void onLoginSuccess(AccountRecord result) { events.add("success"); }
            @Override public void onLoginFailed(int loginFrom, String msg) { events.add("failed:" + loginFrom); }
        };
    }

    @Test
    public void loginGoesToTheWeChatAppAndAnEmptyAnswerFails() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = WXAPIFactory.WECHAT_PACKAGE;
        // Installing a package under WeChat's package name makes the SDK see the app as installed,
        // so the login request can be sent.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        WeChatConfig.registerApp2(activity, "wx-app-1");
        assertEquals("wx-app-1", WeChatConfig.appId);

        WeChatAuth auth = new WeChatAuth(activity);
        auth.startLogin(listener());
        assertTrue(auth.receiverRegistered);
        // The request is addressed to the WeChat package and carries the registered app id as the
        // caller extra.
        Intent request = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(WXAPIFactory.WECHAT_PACKAGE, request.getPackage());
        assertEquals("wx-app-1", request.getStringExtra("wx.caller_appId"));

        // The code arrives as a broadcast whose action and extra names are hidden (here empty); no code: failure.
        activity.sendBroadcast(new Intent(""));
        // The receiver runs on the main looper, so the looper is drained before the listener's
        // events are checked.
        ShadowLooper.idleMainLooper();
        assertEquals("[failed:-100]", events.toString());
        // Undoes the registration made by startLogin.
        auth.unregister();
    }

    @Test
    public void withoutTheWeChatAppNothingIsSent() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        WeChatAuth auth = new WeChatAuth(activity);
        auth.startLogin(listener());
        // No package under WeChat's name is installed in this test, so the install check fails and
        // no activity is started.
        assertFalse(auth.wxApi.isWXAppInstalled());
        assertNull(shadowOf(activity.getApplication()).getNextStartedActivity());
    }
}

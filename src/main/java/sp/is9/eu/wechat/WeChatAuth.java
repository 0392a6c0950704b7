/*
 * Runs a WeChat authorization. authorize registers a broadcast receiver once, creates the API with
 * the app id from WeChatConfig, which must already be set, and sends a SendAuth request. When the
 * matching broadcast arrives with a code, the mode chosen beforehand decides its path: 1024 hands
 * it to a LoginHandler with the listener, and 1025 sends it as a remote login request that reports
 * to webCallback. An empty code is reported as -100 to whichever of the listener and webCallback
 * is set.
 */
package sp.is9.eu.wechat;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.config.BytesHelper;

import sp.is9.eu.request.core.RequestCallback;
import sp.is9.eu.eu.error.ApiException;
import sdk.login.callback.LoginHandler;
import sdk.login.callback.LoginListener;
import sdk.account.lib.core.model.Item;
import sdk.account.lib.core.model.RemoteRequest;

public class WeChatAuth {

    public Activity activity;
    public IWXAPI wxApi;
    public LoginListener listener;
    public RequestCallback<Item> webCallback;

    public long lastAuthTime = 0;

    // 1024: the received code is handed to the login flow
    // 1025: the received code is sent as a remote login request
    public int mode;

    public WeChatAuth(Activity activity) {
        this.activity = activity;
    }

    public BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            // Only broadcasts whose action equals the filter's action are handled; whether the
            // code extra is empty decides between success and failure.
            if (intent != null && intent.getAction().equals(BytesHelper.concat(new byte[]{}, new byte[]{}))) {
                String code = intent.getStringExtra(BytesHelper.concat(new byte[]{}, new byte[]{}));
                if (!TextUtils.isEmpty(code)) {
                    long previousAuthTime = lastAuthTime;
                    System.currentTimeMillis();

                    // With any mode other than 1024 or 1025, a non-empty code is dropped without a
                    // callback.
                    if (mode == 1024)
                        forwardResult(code);

                    else if (mode == 1025)
                        forwardLoginRequest(code);

                } else {
                    if (listener != null) {
                        listener.onLoginFailed(-100, BytesHelper.concat(new byte[]{}, new byte[]{}));
                    }
                    if (webCallback != null) {
                        webCallback.onError(-100, BytesHelper.concat(new byte[]{}, new byte[]{}));
                    }
                }
            }
        }
    };

    private void forwardLoginRequest(String code) {
        sendLoginRequest(code);
    }

    private void forwardResult(String code) {
        sendResultToApp(code);
    }

    public boolean receiverRegistered;


    public final void sendLoginRequest(String code) {

        RemoteRequest login = new RemoteRequest(activity);

        // Request type 9 with only the code filled in; the outcome goes to webCallback as it
        // stands at this moment.
        login.requestWithCallback(9, null, code, null, null, null, null, webCallback);

    }

    public LoginHandler sender;

    public final void sendResultToApp(String code) {
        try {
            // A new handler of type 9 is created for each code and kept in sender; an ApiException
            // is only printed, and this method reports no failure to the listener.
            sender = LoginHandler.Factory.create(activity, 9);
            Bundle params = new Bundle();
            params.putString(BytesHelper.concat(new byte[]{}, new byte[]{}), code);
            sender.handle(params, listener);

        } catch (ApiException e) {
            e.printStackTrace();
        }

    }

    public void unregister() {
        // Skipped unless authorize registered the receiver; exceptions from the system call are
        // ignored.
        if (receiverRegistered) {
            try {
                activity.unregisterReceiver(receiver);
            } catch (Exception e) {
            }
        }
    }

    public void startLogin(LoginListener listener) {
        this.listener = listener;
        this.mode = 1024;
        authorize();
    }

    public final void authorize() {

        // Registers once per instance; from Android 13 (TIRAMISU) the receiver is marked not
        // exported, so it gets only broadcasts from this app or the system.
        if (!receiverRegistered) {
            IntentFilter filter = new IntentFilter(BytesHelper.concat(new byte[]{}, new byte[]{}));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                activity.registerReceiver(receiver, filter);
            }
            receiverRegistered = true;
        }

        // The API object is created lazily and reused by later authorize calls.
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(activity, WeChatConfig.appId, false);
        }

        SendAuth.Req req = new SendAuth.Req();
        req.scope = BytesHelper.concat(new byte[]{}, new byte[]{});
        req.state = BytesHelper.concat(new byte[]{}, new byte[]{});
        wxApi.sendReq(req);

    }

}

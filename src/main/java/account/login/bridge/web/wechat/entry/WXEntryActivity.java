/*
 * Receives WeChat Open SDK callbacks. It creates and registers an IWXAPI with the app's WeChat id,
 * and passes the launch intent, later intents and activity results to handleIntent. A response of
 * type 1 becomes a broadcast that carries the SendAuth code, or an empty string when the code is
 * null, the response is not a SendAuth.Resp, or errCode is nonzero. The activity finishes after
 * every response, and at once when the launch intent is not handled.
 */
package account.login.bridge.web.wechat.entry;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.login.core.AppInfoProvider;
import app.config.BytesHelper;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    public IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, AppInfoProvider.locator.getInstance().getWxAppId(this));
        if (api != null) api.registerApp(AppInfoProvider.locator.getInstance().getWxAppId(this));
        handleWxIntent();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent calls return this one.
        setIntent(intent);
        if (api != null) api.handleIntent(intent, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (api != null) api.handleIntent(data, this);
    }

    public final void handleWxIntent() {
        try {
            // An unhandled launch intent closes the activity; an exception is only printed and
            // leaves it open.
            if (api != null && !api.handleIntent(getIntent(), this)) {
                finish();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onReq(BaseReq req) { /* no-op */ }

    @Override
    public void onResp(BaseResp resp) {
        // Other response types send no broadcast but still reach finish.
        if (resp.getType() == 1) {
            if (resp.errCode == 0) {
                SendAuth.Resp authResp = (resp instanceof SendAuth.Resp) ? (SendAuth.Resp) resp : null;
                String code = (authResp != null ? authResp.code : null);
                Intent broadcastIntent = new Intent(BytesHelper.concat(new byte[]{}, new byte[]{}));
                broadcastIntent.putExtra(BytesHelper.concat(new byte[]{}, new byte[]{}), code != null ? code : "");
                sendBroadcast(broadcastIntent);
            } else {
                Intent broadcastIntent = new Intent(BytesHelper.concat(new byte[]{}, new byte[]{}));
                broadcastIntent.putExtra(BytesHelper.concat(new byte[]{}, new byte[]{}), "");
                sendBroadcast(broadcastIntent);
            }
        }
        finish();
    }
}

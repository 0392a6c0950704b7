/*
 * Stores the WeChat app id in a static field that WeChatAuth.authorize reads later, and registers
 * that id with a newly created WeChat API instance.
 */
package sp.is9.eu.wechat;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WeChatConfig {

    public static String appId;

    public static void registerApp2(Context context, String appId) {
        WeChatConfig.appId = appId;
        IWXAPI wxApi = WXAPIFactory.createWXAPI(context, null, false);
        wxApi.registerApp(appId);
    }
}

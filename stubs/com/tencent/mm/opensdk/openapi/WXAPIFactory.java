// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk): makes the handle on the WeChat app.
// Requests go to the WeChat app only while it is installed (else sendReq answers false); the app's answer comes
// back as an Intent whose extras hold the response, which handleIntent turns into a BaseResp.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

public final class WXAPIFactory {
    public static final String WECHAT_PACKAGE = "com.tencent.mm";

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        // checkSignature is ignored, whereas the SDK then verifies the WeChat app's signature.
        return new Api(context, appId);
    }

    static final class Api implements IWXAPI {
        private final Context context;
        private String appId;

        Api(Context context, String appId) {
            this.context = context;
            this.appId = appId;
        }

        @Override
        public boolean registerApp(String appId) {
            if (appId != null) {
                this.appId = appId;
            }
            return isWXAppInstalled();
        }

        @Override
        public boolean isWXAppInstalled() {
            try {
                context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (req == null || !isWXAppInstalled()) {
                return false;
            }
            Bundle bundle = new Bundle();
            req.toBundle(bundle);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setPackage(WECHAT_PACKAGE);
            intent.putExtras(bundle);
            intent.putExtra("wx.caller_appPackage", context.getPackageName());
            intent.putExtra("wx.caller_appId", appId);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
                return true;
            } catch (Exception e) {
                return false;
            }
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || handler == null || !intent.hasExtra("wx.command_type")) {
                return false;
            }
            Bundle extras = intent.getExtras();
            int type = extras.getInt("wx.command_type");
            BaseResp resp;
            // Other types, payment included, arrive as a bare BaseResp, whereas the SDK builds the
            // matching class, such as PayResp.
            if (type == SendAuth.TYPE) {
                resp = new SendAuth.Resp(extras);
            } else {
                final int commandType = type;
                resp = new BaseResp() {
                    @Override
                    public int getType() {
                        return commandType;
                    }
                };
                resp.fromBundle(extras);
            }
            // Requests from WeChat never reach onReq here, unlike in the SDK.
            handler.onResp(resp);
            return true;
        }
    }
}

/*
 * Handles WeChat SDK callbacks for a host activity. init creates the IWXAPI with the app id from
 * WebBridge and passes it the launch intent, and onNewIntent passes later intents to the same
 * instance. onResp turns payment responses into calls on the callback registered with WxPayer,
 * then finishes the activity. The api field is shared between init and onNewIntent, so init must
 * run first; until it does, new intents are stored on the activity but not handled.
 */
package app.vip.activity.wxpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.webbridge.WebBridge;
import pay.wechat.WxPayer;
import pay.wechat.WxResultCallback;
import app.webbridge.core.events.Logger;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.config.BytesHelper;

import kotlin.jvm.internal.Intrinsics;

/**
 * 微信回调的转发处理，不持有 Activity。
 */
public final class WxPayHandler {
	
	/**
	 * Null until init runs; every use checks it for null.
	 */
	public IWXAPI api;

	/**
	 * 初始化 IWXAPI 并处理启动 Intent
	 */
	public final void init(Activity activity, Bundle savedInstanceState, IWXAPIEventHandler handler) {
		Intrinsics.checkNotNullParameter(activity, BytesHelper.concat(new byte[]{}, new byte[]{}));
		Intrinsics.checkNotNullParameter(handler, BytesHelper.concat(new byte[]{}, new byte[]{}));
		api = WXAPIFactory.createWXAPI(activity, WebBridge.Companion.getInstance().getWechatAppId(), false);
		IWXAPI iwxapi = api;
		if(iwxapi != null) {
			// Exceptions from handleIntent are printed and swallowed, so a bad launch intent does
			// not abort init.
			try {
				iwxapi.handleIntent(activity.getIntent(), handler);
			} catch(Exception e) {
				e.printStackTrace();

			}
		}
	}

	/**
	 * 微信请求回调
	 */
	public final void onReq(Activity activity, BaseReq req, IWXAPIEventHandler handler) {
		// Requests from WeChat get only the null checks; nothing else is done with them.
		Intrinsics.checkNotNullParameter(activity, BytesHelper.concat(new byte[]{}, new byte[]{}));
		Intrinsics.checkNotNullParameter(req, BytesHelper.concat(new byte[]{}, new byte[]{}));
		Intrinsics.checkNotNullParameter(handler, BytesHelper.concat(new byte[]{}, new byte[]{}));
	}

	/**
	 * 微信响应回调：分发支付结果后关闭页面
	 */
	public final void onResp(Activity activity, BaseResp resp, IWXAPIEventHandler handler) {
		Intrinsics.checkNotNullParameter(activity, BytesHelper.concat(new byte[]{}, new byte[]{}));
		Intrinsics.checkNotNullParameter(resp, BytesHelper.concat(new byte[]{}, new byte[]{}));
		Intrinsics.checkNotNullParameter(handler, BytesHelper.concat(new byte[]{}, new byte[]{}));
		Logger.logInfo(BytesHelper.concat(new byte[]{}, new byte[]{}) + resp.errCode + BytesHelper.concat(new byte[]{}, new byte[]{}) + resp.getType() + BytesHelper.concat(new byte[]{}, new byte[]{}) + resp.errStr, BytesHelper.concat(new byte[]{}, new byte[]{}));
		// 类型 5 为支付结果
		if(resp.getType() == 5) {
			// errCode 0 triggers onError. Both -2 and every other code pass the code as a string
			// to onResult, so -1 becomes "-1".
			switch(resp.errCode) {
				case -2:
					// The callback is read from WxPayer when the response arrives and may be null,
					// in which case the result is dropped.
					WxResultCallback wxResultCallback = WxPayer.INSTANCE.getCallback();
					if(wxResultCallback != null) {
						wxResultCallback.onResult(String.valueOf(resp.errCode));
					}
					break;
				case 0:
					wxResultCallback = WxPayer.INSTANCE.getCallback();
					if(wxResultCallback != null) {
						wxResultCallback.onError();
					}
					break;
				default:
					WxResultCallback callback = WxPayer.INSTANCE.getCallback();
					if(callback != null) {
						callback.onResult(String.valueOf(resp.errCode));
					}
					break;
			}

		}
		// Runs for every response, so the activity closes even when the response is not a payment
		// result.
		activity.finish();
	}

	/**
	 * 处理新的 Intent
	 */
	public final void onNewIntent(Activity activity, Intent intent, IWXAPIEventHandler handler) {
		Intrinsics.checkNotNullParameter(activity, BytesHelper.concat(new byte[]{}, new byte[]{}));
		Intrinsics.checkNotNullParameter(handler, BytesHelper.concat(new byte[]{}, new byte[]{}));
		// The intent is set on the activity first so that getIntent returns it; any exception
		// after that is ignored.
		try {
			activity.setIntent(intent);
			IWXAPI iwxapi = api;
			if(iwxapi != null) {
				iwxapi.handleIntent(intent, handler);
			}
		} catch(Exception e) {}
	}
}

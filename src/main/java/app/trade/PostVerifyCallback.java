/*
 * WeChat result callback created by PostCommentCoroutine. onResult compares the returned string
 * with one fixed decoded value. A match reports the confirm text as both message and detail; any
 * other value reports the error text with the raw result as detail. onError writes a log line and
 * calls onRetry with orderNo, which here is the coroutine's code label, with onRetry being its
 * onVerifyFailed callback.
 */
package app.trade;

import android.content.Context;

import app.shop.core.ResourceIds;
import pay.wechat.WxResultCallback;
import app.webbridge.core.events.Logger;

import app.config.BytesHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class PostVerifyCallback implements WxResultCallback {
    public final Function1<String, Unit> onRetry;
    public final String orderNo;
    public final Function3<String, String, String, Unit> onError;
    public final Context context;

    public PostVerifyCallback(Function1<? super String, Unit> onRetry, String orderNo, Function3<? super String, ? super String, ? super String, Unit> onError, Context context) {
        this.onRetry = (Function1<String, Unit>) onRetry;
        this.orderNo = orderNo;
        this.onError = (Function3<String, String, String, Unit>) onError;
        this.context = context;
    }

    @Override
    public void onResult(String result) {
        // A null result throws here before anything is reported.
        Intrinsics.checkNotNullParameter(result, BytesHelper.decode(new byte[]{}, new byte[]{}));
        new StringBuilder().append(BytesHelper.decode(new byte[]{}, new byte[]{})).append(result).toString();
        if (Intrinsics.areEqual(result, BytesHelper.decode(new byte[]{}, new byte[]{}))) {
            Function3<String, String, String, Unit> function3 = this.onError;
            String str = this.orderNo;
            String string = this.context.getString(ResourceIds.confirmText);
            String string2 = this.context.getString(ResourceIds.confirmText);
            Intrinsics.checkNotNullExpressionValue(string2, BytesHelper.decode(new byte[]{}, new byte[]{}));
            function3.invoke(str, string, string2);
            return;
        }
        this.onError.invoke(this.orderNo, this.context.getString(ResourceIds.errorText), result);
    }

    @Override
    public void onError() {
        Logger.logInfo(BytesHelper.decode(new byte[]{}, new byte[]{}),
                BytesHelper.decode(new byte[]{}, new byte[]{}));
        this.onRetry.invoke(this.orderNo);
    }
}

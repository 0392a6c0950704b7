/*
 * WeChat pay callback created by PostCommentCoroutine. Both outcomes go through the same
 * three-argument callback: onSuccess sends the success text as both message and detail, and
 * onFailure sends the error text. The orderNo field receives the coroutine's code label.
 */
package app.trade;

import android.content.Context;

import app.shop.core.ResourceIds;
import pay.wechat.WxPayCallback;

import app.config.BytesHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class PostSuccessCallback implements WxPayCallback {
    public final Function3<String, String, String, Unit> onError;
    public final String orderNo;
    public final Context context;

    public PostSuccessCallback(Function3<? super String, ? super String, ? super String, Unit> onError, String orderNo, Context context) {
        this.onError = (Function3<String, String, String, Unit>) onError;
        this.orderNo = orderNo;
        this.context = context;
    }

    @Override
    public void onSuccess() {
        Function3<String, String, String, Unit> function3 = this.onError;
        String str = this.orderNo;
        // The success text is read a second time so the detail argument is a string checked to be
        // non-null.
        String string = this.context.getString(ResourceIds.successText);
        String string2 = this.context.getString(ResourceIds.successText);
        Intrinsics.checkNotNullExpressionValue(string2, BytesHelper.decode(new byte[]{}, new byte[]{}));
        function3.invoke(str, string, string2);
    }

    @Override
    public void onFailure() {
        this.onError.invoke(this.orderNo, this.context.getString(ResourceIds.errorText),
                BytesHelper.decode(new byte[]{}, new byte[]{}));
    }
}

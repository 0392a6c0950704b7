/*
 * Error callback given to AlipayLauncher.payInBackground. It forwards the error string as detail,
 * with the error text as message, to the coroutine's onReject under its code label.
 */
package app.trade;

import android.content.Context;

import app.shop.core.ResourceIds;

import app.config.BytesHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReportErrorCallback extends Lambda<Unit> implements Function1<String, Unit> {
    public final String $orderNo;
    public final Context $parent;
    public final Function3<String, String, String, Unit> $paymentCallback;

    public ReportErrorCallback(Function3<? super String, ? super String, ? super String, Unit> paymentCallback, String orderNo, Context parent) {
        super(1);
        this.$paymentCallback = (Function3<String, String, String, Unit>) paymentCallback;
        this.$orderNo = orderNo;
        this.$parent = parent;
    }

    @Override
    public Unit invoke(String str) {
        report(str);
        return Unit.INSTANCE;
    }

    public final void report(String errMsg) {
        // A null message throws before anything is reported.
        Intrinsics.checkNotNullParameter(errMsg, BytesHelper.decode(new byte[]{}, new byte[]{}));
        new StringBuilder().append(BytesHelper.decode(new byte[]{}, new byte[]{})).append(errMsg).toString();
        this.$paymentCallback.invoke(this.$orderNo, this.$parent.getString(ResourceIds.errorText), errMsg);
    }
}

/*
 * No-argument action given to AlipayLauncher.payInBackground as its third callback. It reports the
 * confirm text as message, with a fixed decoded detail, to onReject under the code label.
 */
package app.trade;

import android.content.Context;

import app.shop.core.ResourceIds;

import app.config.BytesHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class ShowErrorAction extends Lambda<Unit> implements Function0<Unit> {
    public final String $orderNo;
    public final Context $parent;
    public final Function3<String, String, String, Unit> $paymentCallback;

    public ShowErrorAction(Function3<? super String, ? super String, ? super String, Unit> paymentCallback, String orderNo, Context parent) {
        super(0);
        this.$paymentCallback = (Function3<String, String, String, Unit>) paymentCallback;
        this.$orderNo = orderNo;
        this.$parent = parent;
    }

    @Override
    public Unit invoke() {
        doInvoke();
        return Unit.INSTANCE;
    }

    public final void doInvoke() {
        this.$paymentCallback.invoke(this.$orderNo, this.$parent.getString(ResourceIds.confirmText),
                BytesHelper.decode(new byte[]{}, new byte[]{}));
    }
}

/*
 * No-argument action given to AlipayLauncher.payInBackground. It writes a log line and passes the
 * code label to the retry callback, which is PostCommentCoroutine's onVerifyFailed and therefore
 * postComment's onPaid.
 */
package app.trade;

import app.webbridge.core.events.Logger;

import app.config.BytesHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ReportFailureAction extends Lambda<Unit> implements Function0<Unit> {
    public final String $orderNo;
    public final Function1<String, Unit> $retryCallback;

    public ReportFailureAction(Function1<? super String, Unit> retryCallback, String orderNo) {
        super(0);
        this.$retryCallback = (Function1<String, Unit>) retryCallback;
        this.$orderNo = orderNo;
    }

    @Override
    public Unit invoke() {
        doInvoke();
        return Unit.INSTANCE;
    }

    public final void doInvoke() {
        Logger.logInfo(BytesHelper.decode(new byte[]{}, new byte[]{}),
                BytesHelper.decode(new byte[]{}, new byte[]{}));
        this.$retryCallback.invoke(this.$orderNo);
    }
}

/*
 * Lambda that PostCommentCoroutine runs on the IO dispatcher to get the payment string for a trade
 * record. It calls remoteSource.getValue with the record and the pay type written as decimal text;
 * for example, 53 becomes "53".
 */
package app.trade;

import app.webbridge.data.equity.TradeRecord;

import app.config.BytesHelper;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.CoroutineScope;

public final class FetchRemoteCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super String>, Object> {
    public int label;
    public final CommentSyncManager manager;
    public final TradeRecord record;
    /**
     * Holder read only when the lambda runs, so it sees the pay type after PostCommentCoroutine's
     * 52-to-53 switch.
     */
    public final Ref.IntRef ref;

    public FetchRemoteCoroutine(CommentSyncManager manager, TradeRecord record, Ref.IntRef ref, Continuation<? super FetchRemoteCoroutine> complete) {
        super(2, (Continuation) complete);
        this.manager = manager;
        this.record = record;
        this.ref = ref;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FetchRemoteCoroutine(this.manager, this.record, this.ref, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super String> continuation) {
        return ((FetchRemoteCoroutine) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Single step with no suspension; an exception from getValue propagates through
        // withContext to PostCommentCoroutine, which records it as the failure.
        if (this.label == 0) {
            ResultKt.throwOnFailure(result);
            return CommentSyncManager.access$getRemoteSource(this.manager).getValue(this.record, String.valueOf(this.ref.element));
        }
        throw new IllegalStateException(BytesHelper.decode(new byte[]{}, new byte[]{}));
    }
}

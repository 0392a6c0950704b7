/*
 * Coroutine behind queryWithTimeout. It runs PollingCoroutine under withTimeoutOrNull with a
 * 10-second limit and a first-wait flag set to true. When polling finds a limit, PollingCoroutine
 * calls onResult(true) itself, so this class only adds the false report when the timeout wins.
 */
package app.trade;

import app.config.BytesHelper;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.TimeoutKt;

public final class QueryTimeoutCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public int label;
    public final Function1<Boolean, Unit> onResult;
    public final CommentSyncManager manager;

    public QueryTimeoutCoroutine(Function1<? super Boolean, Unit> onResult, CommentSyncManager manager,
                                 Continuation<? super QueryTimeoutCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.onResult = (Function1<Boolean, Unit>) onResult;
        this.manager = manager;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new QueryTimeoutCoroutine(this.onResult, this.manager, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((QueryTimeoutCoroutine) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Label 1 is the resume after the timed block; a failure from polling is rethrown here.
        if (this.label != 0) {
            if (this.label != 1) {
                throw new IllegalStateException(BytesHelper.decode(new byte[]{}, new byte[]{}));
            }
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            Ref.BooleanRef booleanRef = new Ref.BooleanRef();
            // Starting at true makes the first wait 2 seconds instead of 1.
            booleanRef.element = true;
            PollingCoroutine polling = new PollingCoroutine(booleanRef, this.manager, this.onResult, null);
            this.label = 1;
            // 轮询最多 10 秒，超时返回 null
            result = TimeoutKt.withTimeoutOrNull(10000L, polling, this);
            if (result == coroutineSuspended) {
                return coroutineSuspended;
            }
        }
        // A null result comes from the timeout and is reported as false; any other result means
        // polling returned on its own, and no further callback is sent from here.
        if ((String) result == null) {
            this.onResult.invoke(Boxing.boxBoolean(false));
        }
        return Unit.INSTANCE;
    }
}

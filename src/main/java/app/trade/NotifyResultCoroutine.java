/*
 * Single-step lambda that calls onResult with true. PollingCoroutine runs it on the main
 * dispatcher once checkLimit reports a limit, so the callback runs on the main thread.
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

import kotlinx.coroutines.CoroutineScope;

public final class NotifyResultCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public int label;
    public final Function1<Boolean, Unit> onResult;

    public NotifyResultCoroutine(Function1<? super Boolean, Unit> onResult, Continuation<? super NotifyResultCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.onResult = (Function1<Boolean, Unit>) onResult;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new NotifyResultCoroutine(this.onResult, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((NotifyResultCoroutine) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Never suspends, so any label other than 0 is an invalid state.
        if (this.label == 0) {
            ResultKt.throwOnFailure(result);
            this.onResult.invoke(Boxing.boxBoolean(true));
            return Unit.INSTANCE;
        }
        throw new IllegalStateException(BytesHelper.decode(new byte[]{}, new byte[]{}));
    }
}

/*
 * Polling loop that runs under QueryTimeoutCoroutine's timeout. Each round waits and then calls
 * checkLimit, and the loop repeats until checkLimit returns true; it then switches to the main
 * dispatcher to run NotifyResultCoroutine. The shared ref holds the first-wait flag, which is
 * cleared after every wait. scope holds the coroutine scope, so a round can stop once that scope
 * is no longer active. Labels 1, 2 and 3 are the resume points after the delay, after checkLimit
 * and after the main-thread notification.
 */
package app.trade;

import app.config.BytesHelper;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class PollingCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super String>, Object> {
    /**
     * Scope passed to create; it is kept so isActive can be checked each round and is restored
     * into the local after every resume.
     */
    public Object scope;
    public int label;
    /**
     * True only before the first wait; QueryTimeoutCoroutine sets it to true at the start.
     */
    public final Ref.BooleanRef ref;
    public final CommentSyncManager manager;
    public final Function1<Boolean, Unit> onResult;

    public PollingCoroutine(Ref.BooleanRef ref, CommentSyncManager manager, Function1<? super Boolean, Unit> onResult,
                            Continuation<? super PollingCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.ref = ref;
        this.manager = manager;
        this.onResult = (Function1<Boolean, Unit>) onResult;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        PollingCoroutine coroutine = new PollingCoroutine(this.ref, this.manager, this.onResult, (Continuation) continuation);
        coroutine.scope = value;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super String> continuation) {
        return ((PollingCoroutine) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        CoroutineScope currentScope;
        boolean done = false;
        // Resuming at label 1 finishes the interrupted round by clearing the flag and calling
        // checkLimit; label 2 takes checkLimit's answer; label 3 follows the notification and only
        // returns.
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                currentScope = (CoroutineScope) this.scope;
                break;
            case 1:
                currentScope = (CoroutineScope) this.scope;
                ResultKt.throwOnFailure(result);
                this.ref.element = false;
                this.scope = currentScope;
                this.label = 2;
                result = CommentSyncManager.access$checkLimit(this.manager, this);
                if (result == coroutineSuspended) {
                    return coroutineSuspended;
                }
                done = (Boolean) result;
                break;
            case 2:
                currentScope = (CoroutineScope) this.scope;
                ResultKt.throwOnFailure(result);
                done = (Boolean) result;
                break;
            case 3:
                ResultKt.throwOnFailure(result);
                return BytesHelper.decode(new byte[]{}, new byte[]{});
            default:
                throw new IllegalStateException(BytesHelper.decode(new byte[]{}, new byte[]{}));
        }
        // 首轮等待 2 秒，之后每秒查询一次，直到权益状态变化
        while (!done) {
            // An inactive scope, such as one cancelled by the enclosing timeout, ends the loop
            // without notifying.
            if (!CoroutineScopeKt.isActive(currentScope)) {
                return BytesHelper.decode(new byte[]{}, new byte[]{});
            }
            // Timeline with ref starting true and quick checks: checks run at about 2, 3, 4 and so
            // on up to 9 seconds, so roughly eight checks happen before a 10-second timeout.
            long delay = this.ref.element ? 2000L : 1000L;
            // Scope and label are saved before each suspending call, so a resume can rebuild the
            // loop state.
            this.scope = currentScope;
            this.label = 1;
            if (DelayKt.delay(delay, this) == coroutineSuspended) {
                return coroutineSuspended;
            }
            this.ref.element = false;
            this.scope = currentScope;
            this.label = 2;
            Object limited = CommentSyncManager.access$checkLimit(this.manager, this);
            if (limited == coroutineSuspended) {
                return coroutineSuspended;
            }
            done = (Boolean) limited;
        }
        MainCoroutineDispatcher main = Dispatchers.getMain();
        NotifyResultCoroutine notify = new NotifyResultCoroutine(this.onResult, null);
        // The scope is dropped before the final switch because no later round needs it.
        this.scope = null;
        this.label = 3;
        if (BuildersKt.withContext(main, notify, this) == coroutineSuspended) {
            return coroutineSuspended;
        }
        return BytesHelper.decode(new byte[]{}, new byte[]{});
    }
}

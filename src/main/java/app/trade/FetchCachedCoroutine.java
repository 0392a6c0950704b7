/*
 * Lambda that LoadCommentsCoroutine runs on the IO dispatcher when commentStore holds no JSON. It
 * writes a log line, raises the manager's loading flag and returns remoteSource.getItems() as the
 * result of withContext.
 */
package app.trade;

import app.webbridge.core.events.Logger;

import app.config.BytesHelper;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import org.json.JSONArray;

public final class FetchCachedCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super JSONArray>, Object> {
    public int label;
    public final CommentSyncManager manager;

    public FetchCachedCoroutine(CommentSyncManager manager, Continuation<? super FetchCachedCoroutine> complete) {
        super(2, (Continuation) complete);
        this.manager = manager;
    }

    /**
     * create builds a fresh instance for the same manager; invoke runs that copy from its first
     * step.
     */
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FetchCachedCoroutine(this.manager, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super JSONArray> continuation) {
        return ((FetchCachedCoroutine) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // The body never suspends, so only label 0 is valid. The flag is raised before the fetch,
        // so loadComments rejects new loads while the fetch runs.
        if (this.label == 0) {
            ResultKt.throwOnFailure(result);
            Logger.logInfo(BytesHelper.decode(new byte[]{}, new byte[]{}),
                    BytesHelper.decode(new byte[]{}, new byte[]{}));
            CommentSyncManager.access$setLoading(this.manager, true);
            return CommentSyncManager.access$getRemoteSource(this.manager).getItems();
        }
        throw new IllegalStateException(BytesHelper.decode(new byte[]{}, new byte[]{}));
    }
}

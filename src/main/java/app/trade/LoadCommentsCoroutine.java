/*
 * Coroutine behind loadComments. After a network check it takes the JSON already held by
 * commentStore, or failing that fetches it on the IO dispatcher through FetchCachedCoroutine. It
 * then clears the manager's loading flag, writes the JSON back to the store, saves the goods items
 * of the first two parsed pages, and passes the source code and JSON text to onSuccess. When no
 * JSON was obtained it calls onError instead.
 */
package app.trade;

import android.content.Context;

import app.shop.core.ResourceIds;
import app.goods.lookup.TradeJsonParser;
import app.webbridge.data.equity.GoodsItem;
import app.webbridge.data.equity.OrderPage;
import app.net.signing.AndroidHelper;

import app.config.BytesHelper;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import org.json.JSONArray;

public final class LoadCommentsCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public int label;
    public final Context context;
    public final Function1<String, Unit> onError;
    public final CommentSyncManager manager;
    /**
     * Shared with loadComments; it is set to 1 for stored JSON and to 2 for fetched JSON before
     * onSuccess reads it.
     */
    public final Ref.IntRef ref;
    public final Function2<Integer, String, Unit> onSuccess;

    public LoadCommentsCoroutine(Context context, Function1<? super String, Unit> onError, CommentSyncManager manager, Ref.IntRef ref,
                                 Function2<? super Integer, ? super String, Unit> onSuccess, Continuation<? super LoadCommentsCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.context = context;
        this.onError = (Function1<String, Unit>) onError;
        this.manager = manager;
        this.ref = ref;
        this.onSuccess = (Function2<Integer, String, Unit>) onSuccess;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LoadCommentsCoroutine(this.context, this.onError, this.manager, this.ref, this.onSuccess,
                (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((LoadCommentsCoroutine) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        JSONArray cached = null;
        // Label 1 is the resume after the IO fetch; a failed fetch is printed and leaves cached
        // null.
        if (this.label != 0) {
            if (this.label != 1) {
                throw new IllegalStateException(BytesHelper.decode(new byte[]{}, new byte[]{}));
            }
            try {
                ResultKt.throwOnFailure(result);
                cached = (JSONArray) result;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ResultKt.throwOnFailure(result);
            // Offline: reports the not-logged-in text and returns before the loading flag is
            // touched.
            if (!AndroidHelper.INSTANCE.isNetworkAvailable(this.context)) {
                this.onError.invoke(this.context.getString(ResourceIds.notLoggedInText));
                return Unit.INSTANCE;
            }
            JSONArray stored = CommentSyncManager.access$getCommentStore(this.manager).toJson();
            // Stored JSON skips the remote call, and the label stays 0.
            if (stored != null) {
                this.ref.element = 1;
                cached = stored;
            } else {
                try {
                    CoroutineDispatcher io = Dispatchers.getIO();
                    FetchCachedCoroutine fetch = new FetchCachedCoroutine(this.manager, null);
                    // The label is set before withContext, so an immediate result or a synchronous
                    // throw still leaves it at 1.
                    this.label = 1;
                    result = BuildersKt.withContext(io, fetch, this);
                    if (result == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                    cached = (JSONArray) result;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Every path past the network check clears loading, including failed fetches.
        CommentSyncManager.access$setLoading(this.manager, false);
        if (cached != null) {
            // Label 1 marks a remote fetch and turns the code from 1 to 2.
            if (this.label == 1) {
                this.ref.element = 2;
            }
            // The JSON is loaded into the store even when it came from the store.
            CommentSyncManager.access$getCommentStore(this.manager).loadJson(cached);
            List<OrderPage> pairs = TradeJsonParser.INSTANCE.parseOrderGroups(cached);
            ArrayList<GoodsItem> merged = new ArrayList<>();
            // Only the first two pages contribute: pages holding 3, 0 and 5 items merge to 3
            // items. An empty merge saves nothing.
            if (!pairs.isEmpty() && !pairs.get(0).getItems().isEmpty()) {
                merged.addAll(pairs.get(0).getItems());
            }
            if (pairs.size() >= 2 && !pairs.get(1).getItems().isEmpty()) {
                merged.addAll(pairs.get(1).getItems());
            }
            if (!merged.isEmpty()) {
                CommentSyncManager.access$getCommentStore(this.manager).saveItems(merged);
            }
            Function2<Integer, String, Unit> function2 = this.onSuccess;
            Integer boxInt = Boxing.boxInt(this.ref.element);
            String jSONArray = cached.toString();
            Intrinsics.checkNotNullExpressionValue(jSONArray, BytesHelper.decode(new byte[]{}, new byte[]{}));
            function2.invoke(boxInt, jSONArray);
        } else {
            // Neither the store nor the fetch produced JSON, so onError gets a fixed decoded
            // message.
            this.onError.invoke(BytesHelper.decode(new byte[]{}, new byte[]{}));
        }
        return Unit.INSTANCE;
    }
}

/*
 * Presenter that loads the comment and barrage list, starts a payment for an order and polls
 * entitlement state. loadComments launches LoadCommentsCoroutine, which reuses JSON already held
 * by commentStore or else fetches it through remoteSource via FetchCachedCoroutine, with the
 * shared loading flag raised during the fetch. postComment looks up the order's TradeRecord,
 * applies device, duplicate and installed-app checks, then hands everything to
 * PostCommentCoroutine. queryWithTimeout runs QueryTimeoutCoroutine, which calls checkLimit
 * repeatedly through PollingCoroutine until checkLimit reports true or ten seconds pass.
 * checkLimit pulls entries from remoteSource, turns them into an EquityConfig, compares it with
 * stored profile settings and saves it to EquityStore.
 */
package app.trade;

import android.content.Context;

import app.webbridge.AppConfig;
import app.shop.core.EquityStore;
import app.callback.BasePresenter;
import app.callback.ChannelSource;
import app.callback.ContextProvider;
import barrage.cache.BarrageCache;
import barrage.cache.BarrageSource;
import app.net.config.UrlConfig;
import app.net.config.DeviceFlags;
import app.goods.lookup.BindingLookup;
import app.goods.lookup.KeywordResolver;
import app.codec.net.ServiceException;
import app.webbridge.data.equity.EquityConfig;
import app.webbridge.data.equity.EquityTimes;
import app.webbridge.data.equity.StockHolding;
import app.webbridge.data.equity.TimeBasedEquity;
import app.webbridge.data.equity.TradeRecord;
import app.net.signing.AndroidHelper;
import pay.alipay.AlipayLauncher;
import config.Session;
import app.data.api.DataProvider;
import app.data.api.ReportBuilder;
import app.webbridge.core.events.Logger;

import app.core.AppFacade;

import app.config.BytesHelper;

import com.brilaria.lazyprofit.bean.BarrageAndComment;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

/**
 * 评论与弹幕数据的加载、支付发起以及权益状态轮询。
 */
public final class CommentSyncManager extends BasePresenter<ContextProvider> {
    /**
     * Log tag passed to every Logger.logInfo call this class makes.
     */
    public static final String TAG = BytesHelper.decode(new byte[]{}, new byte[]{});

    /**
     * Set true by FetchCachedCoroutine just before a remote fetch and cleared by
     * LoadCommentsCoroutine once loading ends; while it is true, loadComments rejects a new load
     * and calls onError with null.
     */
    public boolean loading;
    /**
     * Shared BarrageCache singleton: the source of cached barrages and comments, of the JSON that
     * LoadCommentsCoroutine reuses, and of the duplicate check in postComment.
     */
    public BarrageSource commentStore;
    /**
     * Resolves an order number to its TradeRecord in postComment; the same instance is also handed
     * to ReportBuilder.
     */
    public BindingLookup apiClient;
    /**
     * Remote source built from three UrlConfig values; it supplies the item JSON (getItems), the
     * payment string (getValue) and the entry list read by checkLimit (getEntries), each called on
     * the IO dispatcher.
     */
    public DataProvider remoteSource;
    /**
     * Converts the entries from remoteSource into an EquityConfig inside checkLimit.
     */
    public ChannelSource contextProvider;

    {
        // Runs for every instance after the BasePresenter constructor, so each manager gets its
        // own lookup, source and resolver while sharing the cache singleton.
        commentStore = BarrageCache.INSTANCE;
        apiClient = new BindingLookup();
        remoteSource = new ReportBuilder(apiClient, UrlConfig.INSTANCE.getSyncUrl(), UrlConfig.INSTANCE.getReportUrl(), UrlConfig.INSTANCE.getHostOverride());
        contextProvider = new KeywordResolver();
    }

    /**
     * Static accessors through which the coroutine classes call checkLimit and reach the store,
     * the source and the loading flag using an explicit manager reference.
     */
    public static final Object access$checkLimit(CommentSyncManager manager, Continuation continuation) {
        return manager.checkLimit(continuation);
    }

    public static final BarrageSource access$getCommentStore(CommentSyncManager manager) {
        return manager.commentStore;
    }

    public static final DataProvider access$getRemoteSource(CommentSyncManager manager) {
        return manager.remoteSource;
    }

    public static final void access$setLoading(CommentSyncManager manager, boolean loading) {
        manager.loading = loading;
    }

    /**
     * Returns the store's barrage list after logging its size; a null list from the store would
     * make size() throw.
     */
    public final List<BarrageAndComment> getCachedComments() {
        List<BarrageAndComment> barrages = this.commentStore.getBarrages();
        Logger.logInfo(BytesHelper.decode(new byte[]{}, new byte[]{}) + barrages.size(), TAG);
        return barrages;
    }

    /**
     * Returns the store's comment list after logging its size, under the same null caveat as
     * getCachedComments.
     */
    public final List<BarrageAndComment> getRecentComments() {
        List<BarrageAndComment> comments = this.commentStore.getComments();
        Logger.logInfo(BytesHelper.decode(new byte[]{}, new byte[]{}) + comments.size(), TAG);
        return comments;
    }

    /**
     * Starts the timed entitlement poll on the main scope; onResult gets true once checkLimit
     * reports a limit inside the timeout, or false if the timeout elapses first.
     */
    public void queryWithTimeout(Function1<? super Boolean, Unit> onResult) {
        Intrinsics.checkNotNullParameter(onResult, BytesHelper.decode(new byte[]{}, new byte[]{}));
        Logger.logInfo(BytesHelper.decode(new byte[]{}, new byte[]{}), TAG);
        launchInMain(new QueryTimeoutCoroutine(onResult, this, null));
    }

    public String getPreferredHost() {
        return UrlConfig.INSTANCE.getPreferredHost();
    }

    /**
     * Reports the loaded JSON text through onSuccess with a source code, 1 when it was reused from
     * commentStore and 2 when it was fetched remotely, or reports a message through onError.
     */
    public void loadComments(Function2<? super Integer, ? super String, Unit> onSuccess, Function1<? super String, Unit> onError) {
        Intrinsics.checkNotNullParameter(onSuccess, BytesHelper.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(onError, BytesHelper.decode(new byte[]{}, new byte[]{}));
        // Holder for the source code that the coroutine overwrites; it starts at 1, so reused
        // cache data is reported as 1.
        Ref.IntRef intRef = new Ref.IntRef();
        intRef.element = 1;
        // A load already in flight is rejected at once with onError(null) rather than queued.
        if (this.loading) {
            onError.invoke(null);
            return;
        }
        // Without an attached view or a view context, nothing is launched and neither callback
        // fires.
        ContextProvider view = getView();
        if (view != null) {
            Context context = view.getContext();
            if (context != null) {
                launchInMain(new LoadCommentsCoroutine(context, onError, this, intRef, onSuccess, null));
            }
        }
    }

    /**
     * Starts payment for orderNo. The callbacks take different roles in PostCommentCoroutine:
     * onLimitDone becomes onStart, onShown becomes onLimitReached, onCallback becomes onComplete,
     * onPaid becomes onVerifyFailed, and orderNo becomes the key given to ShowLoginDialogAction.
     * Only context, orderNo, onPaid and onError are checked for null; the other three may be null.
     */
    public void postComment(Context context, int mode, String orderNo,
                            Function1<? super String, Unit> onLimitDone,
                            Function3<? super String, ? super Boolean, ? super String, Unit> onCallback,
                            Function1<? super String, Unit> onPaid,
                            Function3<? super String, ? super String, ? super String, Unit> onError,
                            Function0<Unit> onShown) {
        Intrinsics.checkNotNullParameter(context, BytesHelper.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(orderNo, BytesHelper.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(onPaid, BytesHelper.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(onError, BytesHelper.decode(new byte[]{}, new byte[]{}));
        // When the device flag equals 1 and verbose mode is off, an auth request goes through
        // AppConfig and no payment starts; no callback fires on this path.
        if (DeviceFlags.getDeviceFlag() == 1 && !AppConfig.Companion.getInstance().isVerbose()) {
            AppConfig.AppConfigDefaults.requestAuthDefault(AppConfig.Companion.getInstance(), context,
                    BytesHelper.decode(new byte[]{}, new byte[]{}), null, 4, null);
            return;
        }
        // Label chosen by whether mode is 43; it is the first argument of every onError call made
        // here and in the coroutine, where the order number might otherwise be expected.
        String payTitle = BytesHelper.decode(mode != 43 ? new byte[]{-85, 33, -93, 61, -85, 52} : new byte[]{-21, -68, -1, -79, -3, -83}, new byte[]{});
        TradeRecord binding = apiClient.lookupBinding(orderNo);
        // Records of type 3 or 4 whose order number is already in the barrage cache are rejected
        // before any network work.
        if ((binding.getType() == 3 || binding.getType() == 4) && commentStore.containsBarrage(orderNo)) {
            onError.invoke(payTitle, BytesHelper.decode(new byte[]{}, new byte[]{}),
                    BytesHelper.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // Type 4 records require the Alipay app to be installed and keep the session; every other
        // type logs the session out before the coroutine starts.
        if (binding.getType() == 4) {
            if (!AlipayLauncher.INSTANCE.isAlipayInstalled(context)) {
                onError.invoke(payTitle, BytesHelper.decode(new byte[]{}, new byte[]{}),
                        BytesHelper.decode(new byte[]{}, new byte[]{}));
                return;
            }
        } else {
            Session.INSTANCE.logout();
        }
        launchInMain(new PostCommentCoroutine(onError, payTitle, mode, binding, onLimitDone, onShown, onCallback, context, this, onPaid, orderNo, null));
    }

    /**
     * Suspend function that returns true when an entitlement in the freshly fetched entries
     * exceeds the stored profile settings. It returns false when offline or when the entry list is
     * null or empty. An exception inside the fetch-and-compare block is printed and swallowed, so
     * the result is whatever limited held at that moment; only throwOnFailure on a first-pass
     * failure, which runs outside the try, can propagate.
     */
    public final Object checkLimit(Continuation<? super Boolean> completion) {
        // State kept across the single suspension: label records the resume point, result holds
        // the value delivered on resume, ref holds the limited holder and owner holds the manager.
        final class CheckLimitContinuation extends ContinuationImpl {
            public Object ref;
            public int label;
            public Object result;
            public Object owner;

            public CheckLimitContinuation(Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                // Setting the sign bit marks this continuation as re-entering, so the check below
                // reuses it instead of wrapping it in a new one.
                this.label |= Integer.MIN_VALUE;
                return CommentSyncManager.access$checkLimit(CommentSyncManager.this, this);
            }
        }
        CheckLimitContinuation continuation;
        // The caller's continuation is reused only when it is this class and has the sign bit set;
        // the bit is then cleared to recover the real label. Any other caller gets a fresh
        // continuation that wraps it.
        if (((Object) completion) instanceof CheckLimitContinuation
                && (((CheckLimitContinuation) (Object) completion).label & Integer.MIN_VALUE) != 0) {
            continuation = (CheckLimitContinuation) (Object) completion;
            continuation.label -= Integer.MIN_VALUE;
        } else {
            continuation = new CheckLimitContinuation(completion);
        }
        Object result = continuation.result;
        Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int state = continuation.label;
        Ref.BooleanRef limited;
        CommentSyncManager manager;
        // Label 1 means the IO fetch is resuming, so the holder and manager saved before
        // suspending are restored; any other non-zero label is an invalid state.
        if (state != 0) {
            if (state != 1) {
                throw new IllegalStateException(BytesHelper.decode(new byte[]{}, new byte[]{}));
            }
            limited = (Ref.BooleanRef) continuation.ref;
            manager = (CommentSyncManager) continuation.owner;
        } else {
            ResultKt.throwOnFailure(result);
            limited = new Ref.BooleanRef();
            Logger.logInfo(BytesHelper.decode(new byte[]{}, new byte[]{}), TAG);
            AndroidHelper network = AndroidHelper.INSTANCE;
            Context context = AppFacade.getContext();
            Intrinsics.checkNotNullExpressionValue(context, BytesHelper.decode(new byte[]{}, new byte[]{}));
            // Offline: returns false at once without touching the remote source or EquityStore.
            if (!network.isNetworkAvailable(context)) {
                return Boxing.boxBoolean(false);
            }
            manager = this;
        }
        try {
            // Only the first pass starts the IO fetch; a resumed pass rethrows a failed result
            // inside the try, so fetch failures reach the same catch.
            if (state == 0) {
                CoroutineDispatcher io = Dispatchers.getIO();
                // Single-step lambda run on the IO dispatcher that returns
                // remoteSource.getEntries(); it never suspends, so any label other than 0 is an
                // error.
                final class LoadHoldingsCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super List<StockHolding>>, Object> {
                    public int label;

                    public LoadHoldingsCoroutine(Continuation<? super LoadHoldingsCoroutine> completion) {
                        super(2, (Continuation) completion);
                    }

                    @Override
                    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                        return (Continuation<Unit>) (Continuation) new LoadHoldingsCoroutine((Continuation) completion);
                    }

                    @Override
                    public final Object invoke(CoroutineScope scope, Continuation<? super List<StockHolding>> completion) {
                        return ((LoadHoldingsCoroutine) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
                    }

                    @Override
                    public final Object invokeSuspend(Object result) {
                        IntrinsicsKt.getCOROUTINE_SUSPENDED();
                        if (this.label == 0) {
                            ResultKt.throwOnFailure(result);
                            return CommentSyncManager.access$getRemoteSource(CommentSyncManager.this).getEntries();
                        }
                        throw new IllegalStateException(BytesHelper.decode(new byte[]{}, new byte[]{}));
                    }
                }
                LoadHoldingsCoroutine loadHoldings = new LoadHoldingsCoroutine(null);
                // Manager and holder are saved before label becomes 1, so a later resume can
                // rebuild the locals.
                continuation.owner = this;
                continuation.ref = limited;
                continuation.label = 1;
                result = BuildersKt.withContext(io, loadHoldings, continuation);
                if (result == coroutineSuspended) {
                    return coroutineSuspended;
                }
            } else {
                ResultKt.throwOnFailure(result);
            }
            List list = (List) result;
            // Null or empty entries leave limited false and skip saving.
            if (list != null && !list.isEmpty()) {
                EquityConfig equity = manager.contextProvider.createOrders(list);
                // 任一权益超过本地记录的值时返回 true
                EquityTimes freq = equity.getFrequencyBasedEquity();
                // Worked case: a frequency entitlement with 5 times against a stored maxAge of 3
                // sets limited; endTime is compared with minAge in the same way, and either check
                // alone is enough.
                if (freq != null && freq.getTimes() > AppConfig.Companion.getStorage().getProfile().getSettings().getMaxAge()) {
                    limited.element = true;
                }
                TimeBasedEquity timed = equity.getTimeBasedEquity();
                if (timed != null && timed.getEndTime() > AppConfig.Companion.getStorage().getProfile().getSettings().getMinAge()) {
                    limited.element = true;
                }
                // The converted config is saved whether or not a limit was found.
                EquityStore.INSTANCE.saveConfig(equity);
            }
        } catch (Exception e) {
            String prefix = e instanceof ServiceException
                    ? BytesHelper.decode(new byte[]{}, new byte[]{})
                    : BytesHelper.decode(new byte[]{}, new byte[]{});
            StringBuilder builder = new StringBuilder().append(prefix);
            e.printStackTrace();
            builder.append(Unit.INSTANCE).toString();
        }
        Logger.logInfo(BytesHelper.decode(new byte[]{}, new byte[]{}), TAG);
        return Boxing.boxBoolean(limited.element);
    }
}

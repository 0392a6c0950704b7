/*
 * Coroutine behind postComment. It checks the network, works out the pay type and fetches the
 * payment string on the IO dispatcher via FetchRemoteCoroutine. It then either reports a failure
 * or hands the string to WxPayer or AlipayLauncher. Every report goes to onReject as (code,
 * message, detail), where code is the label chosen in postComment; onStart, onLimitReached and
 * onComplete are optional and are skipped when null. Payment outcomes come back through the small
 * callback classes in this package, which forward to onReject or onVerifyFailed.
 */
package app.trade;

import android.app.Activity;
import android.content.Context;

import app.webbridge.AppConfig;
import app.shop.core.ResourceIds;
import app.codec.net.ServiceException;
import app.webbridge.data.equity.WxPayParams;
import app.webbridge.data.equity.TradeRecord;
import app.net.signing.AndroidHelper;
import pay.alipay.AlipayLauncher;
import pay.wechat.WxPayer;
import app.webbridge.core.events.Logger;

import app.core.AppFacade;

import app.config.BytesHelper;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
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

public final class PostCommentCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public int label;
    /**
     * Required three-argument reporter for both failures and payment outcomes.
     */
    public final Function3<String, String, String, Unit> onReject;
    /**
     * Label passed first to every report, in place of the order number.
     */
    public final String code;
    public final int mode;
    public final TradeRecord record;
    /**
     * Optional; called with code just before the remote fetch.
     */
    public final Function1<String, Unit> onStart;
    /**
     * Optional; called only for service error 10031.
     */
    public final Function0<Unit> onLimitReached;
    /**
     * Optional; receives (code, success flag, message) once the fetch outcome is known.
     */
    public final Function3<String, Boolean, String, Unit> onComplete;
    public final Context context;
    public final CommentSyncManager manager;
    /**
     * Handed to PostVerifyCallback and ReportFailureAction, which call it with code.
     */
    public final Function1<String, Unit> onVerifyFailed;
    /**
     * Order number from postComment; it is used only to build ShowLoginDialogAction.
     */
    public final String key;

    public PostCommentCoroutine(Function3<? super String, ? super String, ? super String, Unit> onReject, String code, int mode,
                                TradeRecord record, Function1<? super String, Unit> onStart, Function0<Unit> onLimitReached,
                                Function3<? super String, ? super Boolean, ? super String, Unit> onComplete, Context context,
                                CommentSyncManager manager, Function1<? super String, Unit> onVerifyFailed, String key,
                                Continuation<? super PostCommentCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.onReject = (Function3<String, String, String, Unit>) onReject;
        this.code = code;
        this.mode = mode;
        this.record = record;
        this.onStart = (Function1<String, Unit>) onStart;
        this.onLimitReached = onLimitReached;
        this.onComplete = (Function3<String, Boolean, String, Unit>) onComplete;
        this.context = context;
        this.manager = manager;
        this.onVerifyFailed = (Function1<String, Unit>) onVerifyFailed;
        this.key = key;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PostCommentCoroutine(this.onReject, this.code, this.mode, this.record, this.onStart,
                this.onLimitReached, this.onComplete, this.context, this.manager, this.onVerifyFailed, this.key, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((PostCommentCoroutine) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Object obj = null;
        Exception failure = null;
        // Label 1 is the resume after the fetch; a failed result is kept in failure rather than
        // thrown.
        if (this.label != 0) {
            if (this.label != 1) {
                throw new IllegalStateException(BytesHelper.decode(new byte[]{}, new byte[]{}));
            }
            try {
                ResultKt.throwOnFailure(result);
                obj = result;
            } catch (Exception e) {
                failure = e;
            }
        } else {
            ResultKt.throwOnFailure(result);
            AndroidHelper network = AndroidHelper.INSTANCE;
            Context appContext = AppFacade.getContext();
            Intrinsics.checkNotNullExpressionValue(appContext, BytesHelper.decode(new byte[]{}, new byte[]{}));
            // Offline: only onReject fires; onStart and onComplete do not.
            if (!network.isNetworkAvailable(appContext)) {
                this.onReject.invoke(this.code, AppFacade.getContext().getString(ResourceIds.notLoggedInText),
                        BytesHelper.decode(new byte[]{}, new byte[]{}));
                return Unit.INSTANCE;
            }
            Ref.IntRef payType = new Ref.IntRef();
            payType.element = this.mode;
            // Example: an active-type record with mode 52 fetches with pay type 53; every other
            // combination uses mode unchanged.
            if (this.record.isActiveType() && this.mode == 52) {
                payType.element = 53;
            }
            Function1<String, Unit> start = this.onStart;
            if (start != null) {
                start.invoke(this.code);
            }
            try {
                CoroutineDispatcher io = Dispatchers.getIO();
                FetchRemoteCoroutine fetch = new FetchRemoteCoroutine(this.manager, this.record, payType, null);
                // The label is set before withContext, so a resume comes back through the label 1
                // branch; a synchronous throw is caught directly below.
                this.label = 1;
                obj = BuildersKt.withContext(io, fetch, this);
                if (obj == coroutineSuspended) {
                    return coroutineSuspended;
                }
            } catch (Exception e) {
                failure = e;
            }
        }
        String url = null;
        if (failure == null) {
            try {
                // A non-String result fails the cast and is handled like any other failure.
                url = (String) obj;
            } catch (Exception e) {
                failure = e;
            }
        }
        if (failure instanceof ServiceException) {
            ServiceException exception = (ServiceException) failure;
            String detail = BytesHelper.decode(new byte[]{}, new byte[]{})
                    + exception.getMessage() + BytesHelper.decode(new byte[]{}, new byte[]{})
                    + exception.getCode();
            String message = exception.getMessage();
            // Code 10031 calls onLimitReached first, then onReject with the limit text and "10031"
            // as detail, then onComplete with a false flag.
            if (exception.getCode() == 10031) {
                Logger.logInfo(BytesHelper.decode(new byte[]{}, new byte[]{}),
                        BytesHelper.decode(new byte[]{}, new byte[]{}));
                String limitMessage = BytesHelper.decode(new byte[]{}, new byte[]{});
                Function0<Unit> limitReached = this.onLimitReached;
                if (limitReached != null) {
                    limitReached.invoke();
                }
                this.onReject.invoke(this.code, AppFacade.getContext().getString(ResourceIds.limitText), String.valueOf(exception.getCode()));
                Function3<String, Boolean, String, Unit> complete = this.onComplete;
                if (complete != null) {
                    complete.invoke(this.code, Boxing.boxBoolean(false), limitMessage);
                }
                return Unit.INSTANCE;
            }
            // Other service errors report their code as detail and pass the exception message to
            // onComplete, or the generic error text when the message is null.
            this.onReject.invoke(this.code, AppFacade.getContext().getString(ResourceIds.errorText), String.valueOf(exception.getCode()));
            Function3<String, Boolean, String, Unit> complete = this.onComplete;
            if (complete != null) {
                String order = this.code;
                Boolean success = Boxing.boxBoolean(false);
                if (message == null) {
                    message = AppFacade.getContext().getString(ResourceIds.errorText);
                    Intrinsics.checkNotNullExpressionValue(message, BytesHelper.decode(new byte[]{}, new byte[]{}));
                }
                complete.invoke(order, success, message);
            }
            return Unit.INSTANCE;
        }
        // Failures that are not service errors use the generic error text for both callbacks.
        if (failure != null) {
            this.onReject.invoke(this.code, AppFacade.getContext().getString(ResourceIds.errorText),
                    BytesHelper.decode(new byte[]{}, new byte[]{}));
            Function3<String, Boolean, String, Unit> complete = this.onComplete;
            if (complete != null) {
                complete.invoke(this.code, Boxing.boxBoolean(false), AppFacade.getContext().getString(ResourceIds.errorText));
            }
            return Unit.INSTANCE;
        }
        // A non-empty payment string counts as success: onComplete gets true and a null message
        // before any payment UI opens. A rejection that comes later, such as for a non-Activity
        // context, therefore follows a success report.
        if (url != null && url.length() != 0) {
            Function3<String, Boolean, String, Unit> complete = this.onComplete;
            if (complete != null) {
                complete.invoke(this.code, Boxing.boxBoolean(true), null);
            }
            Logger.logInfo(BytesHelper.decode(new byte[]{}, new byte[]{}) + url,
                    BytesHelper.decode(new byte[]{}, new byte[]{}));
            // 43 走微信支付，其余走支付宝
            if (this.mode == 43) {
                // WeChat parameters come from AppConfig, with the payment string as the fourth
                // argument; success and failure go to PostSuccessCallback, and the result string
                // goes to PostVerifyCallback.
                WxPayer.INSTANCE.pay(this.context,
                        new WxPayParams(AppConfig.Companion.getInstance().getPartnerId(), AppConfig.Companion.getInstance().getNonceStr(),
                                AppConfig.Companion.getInstance().getModel(), url, null, null, null, null, null, null, 1008, null),
                        new PostSuccessCallback(this.onReject, this.code, this.context),
                        new PostVerifyCallback(this.onVerifyFailed, this.code, this.onReject, this.context));
            } else {
                // The Alipay calls need an Activity; any other Context is rejected with the error
                // text.
                Activity activity = this.context instanceof Activity ? (Activity) this.context : null;
                if (activity == null) {
                    this.onReject.invoke(this.code, this.context.getString(ResourceIds.errorText),
                            BytesHelper.decode(new byte[]{}, new byte[]{}));
                    return Unit.INSTANCE;
                }
                // Type 4 records open the string through openScheme with ShowLoginDialogAction and
                // ReportFailureCallback; other types pay in the background with
                // ReportFailureAction, ReportErrorCallback and ShowErrorAction.
                if (this.record.getType() == 4) {
                    AlipayLauncher.INSTANCE.openScheme(activity, url, new ShowLoginDialogAction(this.key),
                            new ReportFailureCallback(this.onReject, this.code, this.context));
                } else {
                    AlipayLauncher.INSTANCE.payInBackground(activity, url, new ReportFailureAction(this.onVerifyFailed, this.code),
                            new ReportErrorCallback(this.onReject, this.code, this.context),
                            new ShowErrorAction(this.onReject, this.code, this.context));
                }
            }
            return Unit.INSTANCE;
        }
        // A null or empty payment string is treated as a failure and reported with the generic
        // error text.
        this.onReject.invoke(this.code, AppFacade.getContext().getString(ResourceIds.errorText),
                BytesHelper.decode(new byte[]{}, new byte[]{}));
        Function3<String, Boolean, String, Unit> complete = this.onComplete;
        if (complete != null) {
            complete.invoke(this.code, Boxing.boxBoolean(false), AppFacade.getContext().getString(ResourceIds.errorText));
        }
        return Unit.INSTANCE;
    }
}

/*
 * Submits a VIP order in the background and reports the outcome through a two-argument callback.
 * The submit method logs the order id and hands a SubmitLauncher to launchInMain. That coroutine
 * switches to the IO dispatcher, where SubmitCoroutine calls submitOrder on the repository's API
 * object, then resumes with the returned TradeKey. The callback receives the key's isVisible value
 * with a null message, or false with the submitFailed text when the key is null or an exception is
 * caught.
 */
package app.trade;

import app.webbridge.ResourceIdsA;
import app.data.api.OrderApi;
import app.webbridge.core.events.Logger;
import app.webbridge.data.equity.TradeKey;
import app.net.config.UrlConfig;
import app.vip.callback.VipOrderSubmitter;

import app.core.AppFacade;

import com.brilaria.lazyprofit.bean.VipOrder;

import app.config.BytesHelper;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class VipOrderRepository extends OrderPresenter implements VipOrderSubmitter {

    /**
     * Installs an OrderApi built from UrlConfig's asset and order URLs before any submission can
     * run.
     */
    public VipOrderRepository() {
        setApi(new OrderApi(UrlConfig.getAssetUrl(), UrlConfig.getOrderUrl()));
    }

    /**
     * 提交VIP订单。
     *
     * @param callback 状态与错误描述的回调。
     */
    @Override
    public void refunndAndPayVipOrder(VipOrder order, String symbol, String side, String quantity, int netValue, String account, Function2<? super Boolean, ? super String, Unit> callback) {
        // The order is dereferenced here, before anything is launched, so a null order throws
        // NullPointerException on the caller's thread.
        String str = BytesHelper.concat(new byte[0], new byte[0])
                + order.getOrderId()
                + " ";
        Logger.logInfo(str, BytesHelper.concat(new byte[0], new byte[0]));

        // The trailing null fills the continuation slot; invoke calls create, which builds a fresh
        // copy bound to the real continuation when the coroutine starts.
        launchInMain(new SubmitLauncher(callback, this, order, symbol, side, quantity, netValue, account, null));
    }

    /**
     * Coroutine body that keeps the callback and submission arguments so create can copy it and it
     * can resume after the IO step.
     */
    public static final class SubmitLauncher extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
        public final Function2<Boolean, String, Unit> updateState;
        public final VipOrder replaceOrder;
        public final VipOrderRepository targetRepo;
        public final String orderId;
        public final String codeSymbol;
        public final String newFlag;
        public final String orderType;
        public final int integerId;
        /**
         * Resume point of the state machine: 0 before the IO call, 1 after it; any other value
         * makes invokeSuspend throw.
         */
        public int label;

        public SubmitLauncher(Function2<? super Boolean, ? super String, Unit> callback,
                       VipOrderRepository vipOrderRepository,
                       VipOrder vipOrder,
                       String str,
                       String str2,
                       String str3,
                       int i,
                       String str5,
                       Continuation<? super SubmitLauncher> continuation) {
            super(2, (Continuation) continuation);
            this.updateState = (Function2<Boolean, String, Unit>) callback;
            this.targetRepo = vipOrderRepository;
            this.replaceOrder = vipOrder;
            // Fields take the arguments by position: symbol goes to orderType, side to codeSymbol,
            // quantity to newFlag, netValue to integerId and account to orderId.
            this.orderType = str;
            this.codeSymbol = str2;
            this.newFlag = str3;
            this.orderId = str5;
            this.integerId = i;
        }

        @NotNull
        @Override
        public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
            // Fields are passed back in constructor order, so the copy holds the same values as
            // this instance; obj is ignored.
            return (Continuation) new SubmitLauncher(this.updateState, this.targetRepo, this.replaceOrder, this.orderType, this.codeSymbol, this.newFlag, this.integerId, this.orderId, (Continuation<? super SubmitLauncher>) continuation);
        }

        @Override
        @Nullable
        public final Object invoke(@NotNull CoroutineScope coroutineScope, @Nullable Continuation<? super Unit> continuation) {
            // The work runs on a new copy from create, so invoke never advances this instance's
            // own label.
            return ((SubmitLauncher) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        @Nullable
        public final Object invokeSuspend(@NotNull Object obj) {
            Object coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            int i = this.label;
            // Label 0 is the first entry and checks the incoming result; label 1 means withContext
            // has resumed this frame with its result in obj.
            if (i == 0) {
                ResultKt.throwOnFailure(obj);
            } else if (i != 1) {
                throw new IllegalStateException(BytesHelper.concat(new byte[0], new byte[0]));
            }
            try {
                if (i == 0) {
                    // 在 IO 线程中提交订单
                    this.label = 1;
                    obj = BuildersKt.withContext(Dispatchers.getIO(), (Function2) new SubmitCoroutine(this.targetRepo, this.replaceOrder, this.orderType, this.codeSymbol, this.newFlag, this.integerId, this.orderId, null), (Continuation) this);
                    // On suspension the marker is returned upward, and invokeSuspend is called
                    // again once the IO step completes.
                    if (obj == coroutine_suspended) {
                        return coroutine_suspended;
                    }
                } else {
                    // On resume a failed IO step is rethrown here, inside the try, so it also ends
                    // in the submitFailed callback.
                    ResultKt.throwOnFailure(obj);
                }
                TradeKey tradeKey = (TradeKey) obj;
                // A non-null key gives the callback its isVisible value and a null message; a null
                // key is reported as false with the submitFailed text.
                if (tradeKey != null) {
                    this.updateState.invoke(Boxing.boxBoolean(tradeKey.isVisible()), null);
                } else {
                    Boolean boxBoolean = Boxing.boxBoolean(false);
                    String string = AppFacade.getContext().getString(ResourceIdsA.submitFailed);
                    this.updateState.invoke(boxBoolean, string);
                }
            } catch (Exception e) {
                String message = BytesHelper.concat(new byte[0], new byte[0]);
                // Any exception raised inside the try, from the IO step or the result handling, is
                // printed and reported as false with the submitFailed text.
                e.printStackTrace();
                String log = message + Unit.INSTANCE;
                this.updateState.invoke(Boxing.boxBoolean(false), AppFacade.getContext().getString(ResourceIdsA.submitFailed));
            }
            return Unit.INSTANCE;
        }

        /**
         * Body run on the IO dispatcher; it carries the same submission values and returns the
         * API's TradeKey to SubmitLauncher.
         */
        public static final class SubmitCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super TradeKey>, Object> {
            public final String orderId;
            public final VipOrder replaceOrder;
            public final VipOrderRepository targetRepo;
            public final String codeSymbol;
            public final String newFlag;
            public final String orderType;
            public final int integerId;
            public int label;

            public SubmitCoroutine(VipOrderRepository vipOrderRepository,
                            VipOrder vipOrder,
                            String str,
                            String str2,
                            String str3,
                            int i,
                            String str5,
                            Continuation<? super SubmitCoroutine> continuation) {
                super(2, (Continuation) continuation);
                this.targetRepo = vipOrderRepository;
                this.replaceOrder = vipOrder;
                this.orderType = str;
                this.codeSymbol = str2;
                this.newFlag = str3;
                this.integerId = i;
                this.orderId = str5;
            }

            @NotNull
            @Override
            public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
                return (Continuation) new SubmitCoroutine(this.targetRepo, this.replaceOrder, this.orderType, this.codeSymbol, this.newFlag, this.integerId, this.orderId, (Continuation<? super SubmitCoroutine>) continuation);
            }

            @Override
            @Nullable
            public final Object invoke(@NotNull CoroutineScope coroutineScope, @Nullable Continuation<? super TradeKey> continuation) {
                return ((SubmitCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            @Nullable
            public final Object invokeSuspend(@NotNull Object obj) {
                IntrinsicsKt.getCOROUTINE_SUSPENDED();
                if (this.label == 0) {
                    ResultKt.throwOnFailure(obj);
                    // No suspension point occurs, so submitOrder's return value, null included,
                    // goes straight back to the launcher and the label never leaves 0.
                    return this.targetRepo.getApi().submitOrder(this.replaceOrder, this.orderType, this.codeSymbol, this.newFlag, this.integerId, this.orderId);
                }
                throw new IllegalStateException(BytesHelper.concat(new byte[0], new byte[0]));
            }
        }
    }
}

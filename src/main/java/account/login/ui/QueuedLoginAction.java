/*
 * Collapses concurrent onPrepare calls into one fetchUserInfo request shared by every instance,
 * since running and pendingListeners are static. Each non-null listener joins pendingListeners,
 * and a caller that finds running false marks it true and sends the request. On completion,
 * takePendingListeners snapshots and empties the list and clears running under the list's lock.
 * Each snapshotted listener then gets onPrepareFinish followed by onLoginSuccess or onLoginFailed.
 * handle only forwards to the superclass.
 */
package account.login.ui;

import android.os.Bundle;

import app.config.BytesHelper;
import app.events.EventLogger;
import sdk.login.callback.AbstractLoginHandler;
import sdk.login.callback.ContextSource;
import sdk.login.callback.LoginListener;
import sdk.account.lib.core.model.AccountRecord;
import sp.is9.eu.request.core.RequestCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 登录队列Action，保证登录请求的串行执行和结果分发
 * 该类维护静态的待处理监听器队列和运行状态标志，确保同一时刻只有一个登录请求在执行，
 * 登录结果通过Object数组批量分发给所有等待的监听器。
 *
 * @see AbstractLoginHandler
 * @see AccountClient
 * @see AccountRecord
 */
public class QueuedLoginAction extends AbstractLoginHandler {

    // 静态运行状态标志，标识是否有登录请求正在执行
    public static AtomicBoolean running = new AtomicBoolean(false);
    // 静态待处理监听器列表，存储等待登录结果的监听器
    public static List<LoginListener> pendingListeners = new ArrayList<>();

    /**
     * 构造函数：创建队列登录Action
     *
     * @param contextSource 上下文源，提供Context
     * @param loginType 登录类型
     */
    public QueuedLoginAction(ContextSource contextSource, int loginType) {
        super(contextSource, loginType);
    }

    /**
     * 取出并清空待处理监听器数组，同时重置运行标志：加锁原子操作
     *
     * @return 待处理监听器数组，若无则返回null
     */
    public final Object[] takePendingListeners() {
        synchronized (pendingListeners) {
            // Returns null rather than an empty array when nothing was queued, for example when
            // every caller passed a null listener; both callbacks check for null.
            Object[] snapshot = pendingListeners.size() > 0 ? pendingListeners.toArray() : null;
            pendingListeners.clear();
            // Clearing running under the same lock as the list means a listener added afterwards
            // lands in the fresh list. Its onPrepare, seeing false, starts a new request instead
            // of waiting on results already handed out.
            running.set(false);
            return snapshot;
        }
    }

    /**
     * 准备阶段：将监听器加入队列，若当前无运行请求则发起登录
     *
     * @param listener 登录监听器，可为null
     */
    @Override
    public void onPrepare(LoginListener listener) {
        // A null listener is not queued but can still start the request.
        if (listener != null) {
            synchronized (pendingListeners) {
                pendingListeners.add(listener);
            }
        }

        // A request is already in flight; this listener will be served from the queue when it
        // finishes.
        if (running.get()) {
            return;
        }

        running.set(true);
        // Only the starting caller's listener is notified here; it is also in the queue, so it
        // gets onPrepareFinish again at dispatch.
        if (listener != null) {
            listener.onPrePrepare(loginType);
            listener.onPrepareFinish();
        }

        EventLogger.INSTANCE.logEvent(loginType);
        AccountClient accountClient = new AccountClient(contextSource.getContext());
        String userInfoParam = BytesHelper.concat(new byte[]{99}, new byte[]{82, 123});
        accountClient.fetchUserInfo(userInfoParam, new RequestCallback<AccountRecord>() {
            /**
             * 登录失败回调：通知所有等待中的监听器
             *
             * @param errorCode 错误码
             * @param msg 错误信息
             */
            @Override
            public void onError(int errorCode, String msg) {
                // Every error is reported, and the queued listeners receive the original
                // errorCode, unlike the fixed -101 used by the other actions.
                EventLogger.INSTANCE.reportError(loginType, errorCode, msg);
                Object[] pending = takePendingListeners();
                if (pending != null) {
                    System.currentTimeMillis();
                    for (Object obj : pending) {
                        if (obj instanceof LoginListener) {
                            System.currentTimeMillis();
                            LoginListener l = (LoginListener) obj;
                            l.onPrepareFinish();
                            l.onLoginFailed(errorCode, msg);
                        }
                    }
                }
            }

            /**
             * 登录开始回调：通知监听器发起预登录
             */
            @Override
            public void onStart() {
                // Only the listener captured by the call that started the request hears
                // onPreLogin; queued listeners do not.
                if (listener != null) {
                    listener.onPreLogin(loginType);
                }
            }

            /**
             * 登录成功回调：保存账户信息并通知所有等待中的监听器
             *
             * @param data 登录返回的账户记录数据
             */
            @Override
            public void onSuccess(AccountRecord data) {
                data.save(contextSource.getContext(), data);
                Object[] pending = takePendingListeners();
                if (pending != null) {
                    System.currentTimeMillis();
                    for (Object obj : pending) {
                        if (obj instanceof LoginListener) {
                            System.currentTimeMillis();
                            LoginListener l = (LoginListener) obj;
                            l.onPrepareFinish();
                            l.onLoginSuccess(data);
                        }
                    }
                }
            }

            /**
             * 请求完成回调：空实现
             */
            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 处理登录：调用父类默认实现
     *
     * @param data 登录所需的Bundle数据
     * @param listener 登录监听器
     */
    @Override
    public void handle(Bundle data, LoginListener listener) {
        super.handle(data, listener);
    }
}

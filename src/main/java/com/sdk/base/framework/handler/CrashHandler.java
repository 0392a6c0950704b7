/*
 * Prints each uncaught throwable to standard output, then passes it with its thread to the handler
 * stored through setUncaughtExceptionHandler, if one is set.
 */
package com.sdk.base.framework.handler;

import androidx.annotation.Keep;

import com.sdk.config.SdkConfig;

/**
 * CrashHandler 实现 UncaughtExceptionHandler 接口，打印未捕获的异常后转交给已设置的处理器
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    /**
     * Shared by all instances; while null, exceptions are only printed and go no further.
     */
    public static Thread.UncaughtExceptionHandler uncaughtHandler;

    /**
     * 设置接收未捕获异常的UncaughtExceptionHandler
     *
     * @param handler 转交异常的处理器
     */
    @Keep
    public static void setUncaughtExceptionHandler(Thread.UncaughtExceptionHandler handler) {
        uncaughtHandler = handler;
    }

    @Override
    public void uncaughtException(Thread thread, final Throwable throwable) {
        System.out.println("----" + throwable);
        // 读取 SdkConfig.flag，结果未使用
        int flag = SdkConfig.flag;
        Thread.UncaughtExceptionHandler handler = uncaughtHandler;
        if (handler != null) {
            handler.uncaughtException(thread, throwable);
        }
    }
}

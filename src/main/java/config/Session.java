/*
 * Process-wide login state held in static fields and reached through the INSTANCE singleton. login
 * and logout change loggedIn and userId together, so userId is null while logged out.
 */
package config;

import kotlin.jvm.internal.Intrinsics;

import app.config.BytesHelper;

public final class Session {
    public static final Session INSTANCE = new Session();


    // 当前登录用户ID
    public static String userId;

    // 用户令牌
    public static String token = BytesHelper.concat(new byte[]{}, new byte[]{});

    // 用户登录状态
    public static boolean loggedIn;


    public final void login(String id) {
        // A null id throws NullPointerException before any state changes, so a failed login leaves
        // the previous session untouched.
        Intrinsics.checkNotNullParameter(id, BytesHelper.concat(new byte[]{}, new byte[]{}));
        loggedIn = true;
        userId = id;

    }


    public final void logout() {
        loggedIn = false;
        userId = null;
    }


    public final String getUserId() {
        return userId;
    }


    public final String getToken() {
        return token;
    }


    public final boolean isLoggedIn() {
        return loggedIn;
    }
}

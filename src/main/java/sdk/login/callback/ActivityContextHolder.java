/*
 * Supplies an Activity as the login Context.
 */
package sdk.login.callback;

import android.app.Activity;
import android.content.Context;

/**
 * 上下文为 Activity
 */
public class ActivityContextHolder implements ContextSource {

    public Activity activity;

    public ActivityContextHolder(Context context) {
        // Any Context that is not an Activity throws ClassCastException here.
        this.activity = (Activity) context;
    }

    @Override
    public Context getContext() {
        return activity;
    }

}

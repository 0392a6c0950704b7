/*
 * Supplies any Context unchanged, with no cast; the factory uses it for loginType 11.
 */
package sdk.login.callback;

import android.content.Context;

/**
 * 上下文为一般 Context
 */
public class ContextHolder implements ContextSource {

    public Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }

    @Override
    public Context getContext() {
        return context;
    }

}

/*
 * Gives implementers one method for handing out an Android Context.
 */
package app.callback;

import android.content.Context;

/**
 * 上下文提供接口。
 */
public interface ContextProvider {
    public Context getContext();
}

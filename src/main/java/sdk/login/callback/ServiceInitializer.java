package sdk.login.callback;

import android.content.Context;

public interface ServiceInitializer {

    void init(Context context, int env, String channel);

    // The account SDK hands a server error code to the app through this call.
    default void onApiError(Context context, int code, String message) {
        init(context, code, message);
    }

}

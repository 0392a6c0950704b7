package sp.sdk.api.account.network;

import android.content.Context;

/**
 * The response side of the account profile request: keeps the session the server's answer sets.
 */
public class ResponseHandler extends ResponseCacheInterceptor {

    public ResponseHandler(Context context) {
        super(context);
    }
}

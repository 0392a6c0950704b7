/*
 * transformResponse reads the session cookies from the response headers, using the app key
 * published by SdkManager. When it gets a map, it stores the map together with the uid and session
 * values taken from it in SessionStore. The response itself is returned as it came.
 */
package sp.sdk.api.account.network;

import android.content.Context;

import java.util.Map;

import app.events.UrlSigner;
import okhttp3.Request;
import okhttp3.Response;
import sp.account.sdk.SdkManager;
import sp.is9.eu.request.core.Transformer;

/**
 * Keeps the session that the account server sets in its answer's cookies in the {@link SessionStore}.
 * The request passes unchanged.
 */
public class ResponseCacheInterceptor implements Transformer<Request, Response> {
    public Context context;

    public ResponseCacheInterceptor(Context context) {
        // Keeps the application context rather than the caller's context.
        this.context = context.getApplicationContext();
    }

    @Override
    public Request transformRequest(Request request) {
        return null;
    }

    @Override
    public Response transformResponse(Response response) {
        if (response == null) {
            return null;
        }
        // The app key is null until SdkManager's builder has run start.
        Map<String, String> values = UrlSigner.parseSessionCookies(response.headers(), SdkManager.getAppKey());
        if (values != null) {
            // SessionStore copies the map, so later changes to values do not reach it.
            SessionStore.getInstance().update(values, values.get(UrlSigner.KEY_UID), values.get(UrlSigner.KEY_SESSION));
        }
        return response;
    }
}

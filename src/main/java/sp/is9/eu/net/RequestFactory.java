/*
 * Creates a new RequestClient for the given context on every call.
 */
package sp.is9.eu.net;

import android.content.Context;

import sp.is9.eu.request.core.Request;

public class RequestFactory {

    public static <T> Request create(Context context) {
        return new RequestClient(context);
    }

}

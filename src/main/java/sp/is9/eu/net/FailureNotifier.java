/*
 * Runnable posted to the main thread to report a transport failure. It reads the client's current
 * request callback when it runs and, if one is set, calls onError with code -4113 and the
 * exception message, then onComplete.
 */
package sp.is9.eu.net;

import java.io.IOException;

import sp.is9.eu.request.core.RequestCallback;

public class FailureNotifier implements Runnable {






    public final HttpCallback callback;
    public final IOException exception;

    public FailureNotifier(HttpCallback callback, IOException exception) {
        this.callback = callback;
        this.exception = exception;
    }

    @Override
    public void run() {
        RequestCallback requestCallback = this.callback.httpClient.request.callback;
        if (requestCallback != null) {
            requestCallback.onError(-4113, exception.getMessage());
            this.callback.httpClient.request.callback.onComplete();
        }

    }
}

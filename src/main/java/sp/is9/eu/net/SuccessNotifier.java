/*
 * Runnable posted to the main thread to deliver a decoded response. It passes
 * HttpCallback.responseBody to onSuccess, parsed first when the request has a parser. A
 * ResponseException becomes onError with its code, and onComplete follows either outcome.
 */
package sp.is9.eu.net;

import sp.is9.eu.request.core.RequestCallback;

public class SuccessNotifier implements Runnable {

    public final HttpCallback callback;

    public SuccessNotifier(HttpCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        RequestCallback requestCallback = this.callback.httpClient.request.callback;
        if (requestCallback != null) {
            try {
                requestCallback.onSuccess(this.callback.httpClient.request.resultParser == null
                        ? this.callback.responseBody : this.callback.httpClient.request.resultParser.parseResponse(false, this.callback.responseBody));
            } catch (ResponseException ex) {
                this.callback.httpClient.request.callback.onError(ex.getCode(), ex.getMessage());
            }
            this.callback.httpClient.request.callback.onComplete();
        }
    }
}

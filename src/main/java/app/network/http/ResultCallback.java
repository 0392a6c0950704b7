/*
 * Receives the outcome of an enqueued request: a parsed Response on success, or an exception.
 */
package app.network.http;

public interface ResultCallback<T> {

    void onSuccess(Response<T> response);

    void onError(Exception exc);
}

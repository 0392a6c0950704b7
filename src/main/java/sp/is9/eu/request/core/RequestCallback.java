package sp.is9.eu.request.core;

/**
 * Interface definition for a callback that responds to an HTTP request.
 */
public interface RequestCallback<T> {
    /**
     * Called when the current request has started its work
     */
    void onStart();

    /**
     * Called when the current request has succeeded
     *
     * @param result The result object
     */
    public void onSuccess(T result);

    /**
     * Called when the current request has finished its work
     */
    void onComplete();

    /**
     * Called when the current request has failed
     *
     * @param code   The error code
     * @param reason The error message
     */
    public void onError(int code, String reason);
}

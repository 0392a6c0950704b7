package sp.is9.eu.request.core;

/**
 * A request that can be executed.
 *
 * @param <T> the type of object extracted from the HTTP Response by the
 *            {@link ResponseParser} of this request
 */
public interface Request<T> {

    /**
     * Executes the request
     */
    public void execute();

    /**
     * Returns the related {@link RequestBuilder}
     *
     * @return the related {@link RequestBuilder}
     */
    public RequestBuilder<T> toBuilder();

}

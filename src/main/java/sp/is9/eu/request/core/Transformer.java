package sp.is9.eu.request.core;

/**
 * Interface providing the ability to intercept requests and responses.
 */
public interface Transformer<E, T> {
    /**
     * Method called with a Request. The intercepted Request can be modified and returned.
     *
     * @param request the request
     * @return return the forwarded Request
     */
    public E transformRequest(E request);

    /**
     * Method called with a Response. The intercepted Response can be modified and returned.
     *
     * @param response the response
     * @return return the forwarded Response
     */
    public T transformResponse(T response);
}

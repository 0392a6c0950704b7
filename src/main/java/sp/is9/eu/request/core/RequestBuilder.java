package sp.is9.eu.request.core;

/**
 * A builder used to build an {@link Request}
 *
 * @param <REQUEST> Type of the data used as the request body
 */
public interface RequestBuilder<REQUEST> {

    /**
     * Sets the URL
     *
     * @param url URL address of the request
     * @return the current {@link RequestBuilder}
     */
    public RequestBuilder setUrl(String url);

    /**
     * Sets the HTTP request method's body data.
     *
     * @param body the body data
     * @return the current {@link RequestBuilder}
     */
    public RequestBuilder setBody(REQUEST body);

    /**
     * Sets the {@link ResponseParser}, a parser used to decode the response
     *
     * @param parser The {@link ResponseParser}
     * @return the current {@link RequestBuilder}
     */
    public RequestBuilder setResponseParser(ResponseParser parser);

    /**
     * Sets the number of times this {@link Request} call may be retried.
     *
     * @param count the maximum number of retry attempts
     * @return the current {@link RequestBuilder}
     */
    public RequestBuilder setRetryCount(int count);

    /**
     * Sets the transformer used to intercept or change the Request and Response data.
     *
     * @param transformer the transformer
     * @return the current {@link RequestBuilder}
     */
    public RequestBuilder setTransformer(Transformer transformer);

    /**
     * Sets the {@link RequestCallback}, used to make a callback after the HTTP request calling
     *
     * @param callback the callback
     * @return the current {@link RequestBuilder}
     */
    public RequestBuilder setCallback(RequestCallback callback);

    /**
     * Builds the {@link Request} and returns it.
     *
     * @return {@link Request}
     */
    public Request build();

}

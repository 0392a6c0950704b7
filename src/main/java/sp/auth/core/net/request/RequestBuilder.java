package sp.auth.core.net.request;

import sp.is9.eu.request.core.RequestCallback;

/**
 * The request builder with the with-style setters that the request pipeline's callers use.
 */
public interface RequestBuilder<T> extends sp.is9.eu.request.core.RequestBuilder<T> {
    RequestBuilder withUrl(String url);

    RequestBuilder withBody(Object body);

    RequestBuilder withCallback(RequestCallback callback);

    @Override
    default RequestBuilder setBody(T body) {
        return withBody(body);
    }
}

package sp.is9.eu.request.core;

import sp.is9.eu.net.ResponseException;

/**
 * Decodes the body of a response into the result handed to the {@link RequestCallback}.
 *
 * @param <T> the type of the result
 */
public interface ResponseParser<T> {
    T parseResponse(boolean isCompletedWithSuccess, String response) throws ResponseException;
}

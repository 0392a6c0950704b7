package sp.is9.eu.net;

import sp.is9.eu.request.core.Request;

/**
 * Base class for {@link Request} implementations.
 */
public abstract class BaseRequest<T> implements Request<T> {
}

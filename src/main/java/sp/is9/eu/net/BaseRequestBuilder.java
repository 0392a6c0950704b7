/*
 * Abstract base holding the mutable fields a request builder fills in (target URL, action code,
 * body, result parser, callback and transformer list), plus the Request it was created from, kept
 * in spec.
 */
package sp.is9.eu.net;

import java.util.List;

import sp.is9.eu.request.core.Request;
import sp.auth.core.net.request.RequestBuilder;
import sp.is9.eu.request.core.RequestCallback;
import sp.is9.eu.request.core.ResponseParser;
import sp.is9.eu.request.core.Transformer;

public abstract class BaseRequestBuilder<T> implements RequestBuilder<T>{

    public Request spec;
    public String url;
    public int action;
    public T body;
    public ResponseParser resultParser;
    public RequestCallback callback;
    public List<Transformer> interceptors;

    public BaseRequestBuilder(Request request){
        this.spec = request;
    }
}

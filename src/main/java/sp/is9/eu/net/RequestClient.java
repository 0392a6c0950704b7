/*
 * Sends one HTTP request at a time through a preconfigured OkHttpClient. A caller gets a builder
 * from toBuilder, fills in URL, action, body, callback, parser and transformers, then calls
 * execute. execute checks connectivity, builds a POST or GET call, enqueues it with an
 * HttpCallback and records it by URL path in a static map of weak references. The request field is
 * shared state: the interceptor, HttpCallback and both notifiers read it when they run, so calling
 * toBuilder again changes the request those later reads see.
 */
package sp.is9.eu.net;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import okhttp3.Response;
import okhttp3.Call;
import okhttp3.RequestBody;
import okhttp3.OkHttpClient;
import okhttp3.Interceptor;

import app.config.BytesHelper;

import sp.is9.eu.request.core.Request;
import sp.auth.core.net.request.RequestBuilder;
import sp.is9.eu.request.core.RequestCallback;
import sp.is9.eu.request.core.ResponseParser;
import sp.is9.eu.request.core.Transformer;
import sp.account.sdk.SdkManager;
import app.net.util.NetworkUtil;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.SocketTimeoutException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class RequestClient extends BaseRequest<RequestBody> {

    static {
        String x = BytesHelper.concat(new byte[]{}, new byte[]{});
    }

    /**
     * Charset used to decode response bodies whose content type names none; resolved once per
     * client instance.
     */
    public final Charset charset = Charset.forName(BytesHelper.concat(new byte[]{}, new byte[]{}));

    /**
     * Maps a URL path to the most recently enqueued Call for it; weak references let finished
     * calls be collected, and a later request to the same path replaces the entry.
     */
    public static HashMap<String, WeakReference<Call>> activeCalls;

    public Handler mainHandler;

    public Context appContext;

    public OkHttpClient client;
    /**
     * Shared by the interceptor and HttpCallback: a timed-out request is retried only while this
     * reads 0, and every delivered response resets it to 0.
     */
    public AtomicInteger retryCount = new AtomicInteger(0);



    public BaseRequestBuilder<RequestBody> request;

    public RequestClient(Context applicationContext) {
        // Keeps the application context rather than the given one, so a passed Activity is not
        // held by the client.
        this.appContext = applicationContext.getApplicationContext();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // 30 seconds to connect and read, 10 to write; retryOnConnectionFailure lets OkHttp retry
        // connection-level failures itself, separately from the interceptor's timeout retry.
        builder.connectTimeout(30L, TimeUnit.SECONDS);
        builder.readTimeout(30L, TimeUnit.SECONDS);
        builder.writeTimeout(10L, TimeUnit.SECONDS);
        builder.retryOnConnectionFailure(true);
        builder.dns(new SafeDns());
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                okhttp3.Request rawRequest = chain.request();
                List<Transformer> list;
                // Reads the builder's transformer list at call time; with no builder or no list
                // the request passes through unchanged.
                if (request == null || (list = request.interceptors) == null) {
                    return chain.proceed(rawRequest);
                } else {
                    try {
                        for (Transformer transformer : list) {
                            // Each transformer receives the previous one's output; a null result
                            // keeps the prior request, so a transformer can decline to change it.
                            okhttp3.Request transformed = (okhttp3.Request) transformer.transformRequest(rawRequest);
                            if (transformed != null) {
                                rawRequest = transformed;
                            }
                        }
                        Response response = chain.proceed(rawRequest);
                        // Every transformer sees the same Response, then the list is cleared so a
                        // later execute with this builder does not run them again.
                        for (Transformer transformer : request.interceptors) {
                            transformer.transformResponse(response);
                        }
                        request.interceptors.clear();
                        return response;
                    } catch (SocketTimeoutException sste) {
                        // a timed-out request is sent again while the shared retry counter allows it
                        while (retryCount.getAndAdd(1) < 1) {
                            try {
                                // With the counter at 0, getAndAdd returns 0 and one retry runs;
                                // the counter is then 1, so a second timeout ends the loop, as
                                // does any other exception.
                                Response httpResponse = chain.proceed(rawRequest);
                                for (Transformer transformer : request.interceptors) {
                                    transformer.transformResponse(httpResponse);
                                }
                                request.interceptors.clear();
                                return httpResponse;
                            } catch (SocketTimeoutException sste2) {
                                continue;
                            } catch (Exception e2) {
                                break;
                            }
                        }
                    } catch (Exception e) {
                    }
                }
                // Reached when a transformer throws or the retry is used up: the possibly
                // transformed request is sent once more without calling transformResponse or
                // clearing the list, and an IOException from it reaches HttpCallback.onFailure.
                return chain.proceed(rawRequest);
            }
        });
        builder.hostnameVerifier(new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                // Delegates to the platform's default HTTPS hostname verifier, so checks match
                // those of HttpsURLConnection.
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
            }
        });
        client = builder.build();
    }

    /**
     * Double-checked lazy creation of the shared call map; execute calls this before each put.
     */
    public static void initActiveCalls() {
        if (activeCalls == null) {
            synchronized (RequestClient.class) {
                if (activeCalls == null) {
                    activeCalls = new HashMap<>();
                }
            }
        }
    }

    @Override
    public RequestBuilder<RequestBody> toBuilder() {
        // Each call creates a fresh builder bound to this client and makes it the current request,
        // replacing the previous one.
        request = new HttpRequestBuilder(this);
        return request;
    }

    @Override
    public void execute() {
        // When offline, nothing is enqueued and onStart is not called: a tracking event is sent,
        // each transformer gets a null response with its exceptions ignored, the list is cleared,
        // and the callback receives onError with -4114 and then onComplete.
        if (!NetworkUtil.isNetworkAvailable(appContext)) {
            if (SdkManager.getEnvironment() != null) {
                Bundle bundle = new Bundle();
                bundle.putString(BytesHelper.concat(new byte[]{}, new byte[]{}), request.url);
                bundle.putString(BytesHelper.concat(new byte[]{}, new byte[]{}),
                        BytesHelper.concat(new byte[]{}, new byte[]{}));
                SdkManager.getEnvironment().track(67244149, bundle);
            }

            if (request.interceptors != null) {
                for (Transformer interceptor : request.interceptors) {
                    try {
                        interceptor.transformResponse(null);
                    } catch (Exception e) {
                    }
                }
                request.interceptors.clear();
            }
            if (request.callback != null) {
                request.callback.onError(-4114, BytesHelper.concat(new byte[]{}, new byte[]{}));
                request.callback.onComplete();
            }
            return;
        }

        okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
        builder.url(request.url);
        // Action 17 sends the body as a POST and 34 sets GET; any other value leaves OkHttp's
        // default method, GET, and the body is not attached.
        if (request.action == 17) {
            builder.post(request.body);
        } else if (request.action == 34) {
            builder.get();
        }
        if (request.callback != null) {
            // onStart fires before enqueue, so it always precedes the HttpCallback's result.
            request.callback.onStart();
        }
        Call call = client.newCall(builder.build());
        call.enqueue(new HttpCallback(this));
        RequestClient.initActiveCalls();
        Uri probe = Uri.parse(request.url);
        if (probe.getPath() != null) {
            activeCalls.put(probe.getPath(), new WeakReference<>(call));
        }
    }

    public static Charset getCharset(RequestClient requestClient) {
        return requestClient.charset;
    }

    /**
     * Builder whose spec is the RequestClient that created it; build returns that client, and the
     * setters fill the fields execute reads.
     */
    public static class HttpRequestBuilder extends BaseRequestBuilder {

        public HttpRequestBuilder(Request request) {
            super(request);
        }

        public HttpRequestBuilder setUrl(String url) {
            this.url = url;
            return this;
        }

        public HttpRequestBuilder setAction(int action) {
            this.action = action;
            return this;
        }

        public HttpRequestBuilder setRequestBody(RequestBody body) {
            this.body = body;
            return this;
        }

        public HttpRequestBuilder setCallback(RequestCallback callback) {
            this.callback = callback;
            return this;
        }

        @Override
        public RequestBuilder setResponseParser(ResponseParser parser) {
            this.resultParser = parser;
            return this;
        }

        @Override
        public RequestBuilder setTransformer(Transformer transformer) {
            // Null transformers are ignored; the list is created on the first add and keeps
            // insertion order, which is the order transformRequest runs in.
            if (transformer != null) {
                if (this.interceptors == null) {
                    this.interceptors = new ArrayList<>();
                }
                this.interceptors.add(transformer);
            }
            return this;
        }

        @Override
        public Request build() {
            return spec;
        }

        @Override
        public RequestBuilder setRetryCount(int count) {
            return setAction(count);
        }

        @Override
        public RequestBuilder withBody(Object body) {
            return setRequestBody((RequestBody) body);
        }

        @Override
        public RequestBuilder withCallback(RequestCallback callback) {
            return setCallback(callback);
        }

        @Override
        public RequestBuilder withUrl(String url) {
            return setUrl(url);
        }


    }
}

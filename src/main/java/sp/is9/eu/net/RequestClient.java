package sp.is9.eu.net;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import ei2tseest.a5a2sN;
import ei2tseest.ip;
import ei2tseest.oNus5i9_2;
import ei2tseest.ssp9N;
import ei2tseest.us;
import ei2tseest.ustiu5_2;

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

public class RequestClient extends BaseRequest<ssp9N> {

    static {
        String x = BytesHelper.concat(new byte[]{}, new byte[]{});
    }

    public final Charset charset = Charset.forName(BytesHelper.concat(new byte[]{}, new byte[]{}));

    public static HashMap<String, WeakReference<oNus5i9_2>> activeCalls;

    public Handler mainHandler;

    public Context appContext;

    public us client;
    public AtomicInteger retryCount = new AtomicInteger(0);



    public BaseRequestBuilder<ssp9N> request;

    public RequestClient(Context applicationContext) {
        this.appContext = applicationContext.getApplicationContext();
        us.eu builder = new us.eu();
        builder.pNNstuNsi(30L, TimeUnit.SECONDS);
        builder.s52(30L, TimeUnit.SECONDS);
        builder.s25N26N(10L, TimeUnit.SECONDS);
        builder.t96pp(true);
        builder.N9as59(new SafeDns());
        builder.eu(new ustiu5_2() {
            @Override
            public a5a2sN Nstus5ut(ustiu5_2.eu chain) throws IOException {
                ip rawRequest = chain.i6oN();
                List<Transformer> list;
                if (request == null || (list = request.interceptors) == null) {
                    return chain.eu(rawRequest);
                } else {
                    try {
                        for (Transformer transformer : list) {
                            ip transformed = (ip) transformer.transformRequest(rawRequest);
                            if (transformed != null) {
                                rawRequest = transformed;
                            }
                        }
                        a5a2sN response = chain.eu(rawRequest);
                        for (Transformer transformer : request.interceptors) {
                            transformer.transformResponse(response);
                        }
                        request.interceptors.clear();
                        return response;
                    } catch (SocketTimeoutException sste) {
                        // a timed-out request is sent again while the shared retry counter allows it
                        while (retryCount.getAndAdd(1) < 1) {
                            try {
                                a5a2sN httpResponse = chain.eu(rawRequest);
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
                return chain.eu(rawRequest);
            }
        });
        builder.ia5NeN(new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
            }
        });
        client = builder.u6();
    }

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
    public RequestBuilder<ssp9N> toBuilder() {
        request = new HttpRequestBuilder(this);
        return request;
    }

    @Override
    public void execute() {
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

        ip.eu builder = new ip.eu();
        builder.ps2o(request.url);
        if (request.action == 17) {
            builder.N9as59(request.body);
        } else if (request.action == 34) {
            builder.s25N26N();
        }
        if (request.callback != null) {
            request.callback.onStart();
        }
        oNus5i9_2 call = client.eu(builder.u6());
        call.Nstus5ut(new HttpCallback(this));
        RequestClient.initActiveCalls();
        Uri probe = Uri.parse(request.url);
        if (probe.getPath() != null) {
            activeCalls.put(probe.getPath(), new WeakReference<>(call));
        }
    }

    public static Charset getCharset(RequestClient requestClient) {
        return requestClient.charset;
    }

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

        public HttpRequestBuilder setRequestBody(ssp9N body) {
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
            return setRequestBody((ssp9N) body);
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

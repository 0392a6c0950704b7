package app.network.http;

import android.content.Context;

import app.core.AppFacade;
import app.net.util.NetworkUtil;
import sp.core.device.DeviceFingerprint;
import sp.eaN.loader.Loader;
import app.net.packet.Packet;
import app.config.BytesHelper;
import ei2tseest.N95ot65i_2;
import ei2tseest.Nsp;
import ei2tseest.a5a2sN;
import ei2tseest.ei2tseest_2;
import ei2tseest.i69_2;
import ei2tseest.ip;
import ei2tseest.is9_2;
import ei2tseest.o5_2;
import ei2tseest.oNus5i9_2;
import ei2tseest.oio_2;
import ei2tseest.pstt525_2;
import ei2tseest.ssp9N;
import ei2tseest.us;
import netkit.dns.DnsPrefetcher;
import netkit.dns.HostResolver;
import netkit.metrics.MetricsEventFactory;
import netkit.metrics.MetricsRegistry;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class HttpClient<T> {

    public static us httpClient;

    public static us httpClientOld;

    public TransferListener progressListener;

    public us httpClientInstance;

    public final Context context;

    public boolean canceled;

    public Packet request;

    public Loader<T> responseParser;

    public boolean allowRetry;

    public AsyncCall asyncCall;

    public HttpClient(Context context, Packet request, Loader<T> responseParser) {
        this(context, request, responseParser, false, null);
    }

    public HttpClient(Context context, Packet request, Loader<T> responseParser, boolean allowRetry, RequestConfigurer requestConfigurer) {
        this(context, request, responseParser, allowRetry, requestConfigurer, "");
    }

    public HttpClient(Context context, Packet request, Loader<T> responseParser, boolean allowRetry, RequestConfigurer requestConfigurer, String path) {
        this.context = context;
        this.allowRetry = allowRetry;
        this.responseParser = responseParser;
        this.request = request;
        responseParser.bind(request);
        request.setListener(this);
        if (BytesHelper.concat(new byte[]{}, new byte[]{}).equals(path)) {
            if (httpClient == null) {
                N95ot65i_2 dispatcher = new N95ot65i_2(new ThreadPoolExecutor(0, 20, 10L, TimeUnit.SECONDS,
                        new SynchronousQueue<Runnable>(), ei2tseest.isa2i.u6.uu(BytesHelper.concat(new byte[]{}, new byte[]{}), false)));
                dispatcher.ps2o(64);
                dispatcher.u5i(16);
                us.eu builder = new us.eu()
                        .u5i(true)
                        .oio(dispatcher)
                        .s25N26N(60L, TimeUnit.SECONDS)
                        .pNNstuNsi(60L, TimeUnit.SECONDS)
                        .s52(60L, TimeUnit.SECONDS)
                        .o5(new i69_2(1, 1L, TimeUnit.SECONDS))
                        .ia5NeN(new HostnameVerifier() {
                            @Override
                            public boolean verify(String hostname, SSLSession session) {
                                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                            }
                        })
                        .t96pp(true);
                try {
                    httpClient = builder.u6();
                } catch (AssertionError assertionError) {
                    builder.oNus5i9(Collections.unmodifiableList(Collections.singletonList(is9_2.N9as59)));
                    httpClient = builder.u6();
                }
            }

            httpClientInstance = buildClient(this.request, requestConfigurer);
            if (System.currentTimeMillis() - AppFacade.getElapsedTime() <= 20000) {
                return;
            }
        } else {
            if (httpClientOld == null) {
                N95ot65i_2 dispatcher = new N95ot65i_2(new ThreadPoolExecutor(0, 20, 10L, TimeUnit.SECONDS,
                        new SynchronousQueue<Runnable>(), ei2tseest.isa2i.u6.uu(BytesHelper.concat(new byte[]{}, new byte[]{}), false)));
                dispatcher.ps2o(64);
                dispatcher.u5i(16);
                us.eu builder = new us.eu()
                        .u5i(true)
                        .oio(dispatcher)
                        .s25N26N(60L, TimeUnit.SECONDS)
                        .pNNstuNsi(60L, TimeUnit.SECONDS)
                        .s52(60L, TimeUnit.SECONDS)
                        .o5(new i69_2(1, 1L, TimeUnit.SECONDS))
                        .ia5NeN(new HostnameVerifier() {
                            @Override
                            public boolean verify(String hostname, SSLSession session) {
                                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                            }
                        })
                        .t96pp(true);
                try {
                    httpClientOld = builder.u6();
                } catch (AssertionError assertionError) {
                    builder.oNus5i9(Collections.unmodifiableList(Collections.singletonList(is9_2.N9as59)));
                    httpClientOld = builder.u6();
                }
            }

            httpClientInstance = buildLegacyClient(this.request, requestConfigurer);
            if (System.currentTimeMillis() - AppFacade.getElapsedTime() <= 20000) {
                return;
            }
        }
        DnsPrefetcher.attach(httpClientInstance.uu());
    }

    public static void processResponse(HttpClient httpClient, a5a2sN response) {
        httpClient.inspectResponse(response);
    }

    public static boolean isErrorStatus(int i) {
        return i >= 400;
    }

    public static us buildLegacyClient(Packet request, RequestConfigurer requestConfigurer) {
        us.eu builder = httpClientOld.ustiu5();
        builder.eu(request);
        builder.ps2o(new MetricsEventFactory(true));
        if (System.currentTimeMillis() - AppFacade.getElapsedTime() > 20000) {
            builder.N9as59(new DnsResolver());
        }
        if (requestConfigurer != null) {
            requestConfigurer.configure(builder);
        }
        return builder.u6();
    }

    public static us buildClient(Packet request, RequestConfigurer requestConfigurer) {
        us.eu builder = httpClient.ustiu5();
        builder.eu(request);
        builder.ps2o(new MetricsEventFactory(true));
        if (System.currentTimeMillis() - AppFacade.getElapsedTime() > 20000) {
            builder.N9as59(new DnsResolver());
        }
        if (requestConfigurer != null) {
            requestConfigurer.configure(builder);
        }
        return builder.u6();
    }

    public static Packet getRequest(HttpClient httpClient) {
        return httpClient.request;
    }

    public static void checkCanceled(HttpClient httpClient) {
        httpClient.throwIfCanceled();
    }

    public static void registerListener(MetricsListener metricsListener) {
        MetricsRegistry.addListener(metricsListener);
    }

    public static ip buildRequest(HttpClient httpClient, Packet request) throws IOException {
        return httpClient.createRequest(request);
    }

    public Context getContext() {
        return this.context;
    }

    public class AsyncCall implements oio_2 {

        public Context context;

        public Packet packet;

        public TransferListener transferListener;

        public ResultCallback<T> callback;

        public us client;

        public int retryCount;

        public boolean allowRetry;

        public oNus5i9_2 call;

        public AsyncCall(Context context, Packet packet, TransferListener transferListener,
                         us client, ResultCallback<T> resultCallback, boolean allowRetry) {
            this.callback = resultCallback;
            this.client = client;
            this.allowRetry = allowRetry;
            this.context = context;
            this.packet = packet;
            this.transferListener = transferListener;
        }

        public void retry() {
            try {
                HttpClient.checkCanceled(HttpClient.this);
                HttpClient.getRequest(HttpClient.this).prepare();
                ip request = HttpClient.buildRequest(HttpClient.this, this.packet);
                ssp9N body = request.eu();
                if (body != null) {
                    body.eu();
                }
                HttpClient.checkCanceled(HttpClient.this);
                call = this.client.eu(request);
                call.Nstus5ut(this);
            } catch (Exception e) {
                s25N26N(null, new IOException(e));
            }
        }

        @Override
        public void i6oN(oNus5i9_2 call, a5a2sN response) throws IOException {
            HttpClient.processResponse(HttpClient.this, response);
            try {
                HttpClient.this.dispatchResponse(callback, response);
            } catch (Exception e) {
                // only a cancellation is reported as a failure, anything else propagates
                if (!(e instanceof CanceledException)) {
                    throw sneakyThrow(e);
                } else {
                    s25N26N(call, (IOException) e);
                }
            }
        }

        @Override
        public void s25N26N(oNus5i9_2 call, IOException e) {
            if (allowRetry && retryCount < 0 && NetworkUtil.isNetworkAvailable(context) && !((e) instanceof CanceledException)) {
                retryCount++;
                if (transferListener != null) {
                    transferListener.onComplete();
                }
                this.retry();
            } else if (callback != null) {
                callback.onError(e);
            }
        }
    }

    public TransferListener getProgressListener() {
        return this.progressListener;
    }

    public final void throwIfCanceled() {
        if (canceled) {
            throw sneakyThrow(new CanceledException());
        }
    }

    public final void inspectResponse(a5a2sN response) {
    }

    public final ip createRequest(Packet request) throws IOException {
        pstt525_2 target = request.getTarget();
        String store = DeviceFingerprint.getFingerprint(getContext());
        String path = request.getTag();
        if (path != null) {
            store += BytesHelper.concat(new byte[]{}, new byte[]{});
            store += path;
        }
        ip.eu builder = new ip.eu().u5i(target).i6oN(o5_2.s5)
                .Nstus5ut(BytesHelper.concat(new byte[]{}, new byte[]{}))
                .eu(BytesHelper.concat(new byte[]{}, new byte[]{}), store);
        request.writeTo(builder);
        request.resetDelivered();
        request.deliver(this.context, builder);
        request.isDelivered();
        return builder.u6();
    }

    public void enqueue(ResultCallback<T> resultCallback) {
        this.asyncCall = new AsyncCall(this.context, this.request, this.progressListener, this.httpClientInstance, resultCallback, this.allowRetry);
        this.asyncCall.retry();
    }

    public Response<T> dispatchResponse(ResultCallback<T> callback, a5a2sN response) {
        throwIfCanceled();
        Nsp body = response.i6oN();
        if (body != null) {
            body.Nstus5ut();
        }
        throwIfCanceled();
        int statusCode = response.u5i();
        Response<T> result;
        if (isErrorStatus(statusCode)) {
            result = new Response<>(-2, statusCode);
            if (callback != null) {
                callback.onError(new RequestFailedException(BytesHelper.concat(new byte[]{}, new byte[]{}) + statusCode));
            }
        } else {
            throwIfCanceled();
            result = responseParser.load(response);
            if (result != null) {
                result.httpStatus = statusCode;
            }
            if (callback != null) {
                callback.onSuccess(result);
            }
        }
        return result;
    }

    public Response<T> execute() {
        a5a2sN resultResponse = null;
        Response<T> result;
        boolean b = allowRetry;
        try {
            throwIfCanceled();
            request.prepare();
            ip request = createRequest(this.request);
            throwIfCanceled();
            resultResponse = httpClientInstance.eu(request).execute();
            Response<T> newResponse;
            int code;
            if (resultResponse == null || !isErrorStatus(code = resultResponse.u5i())) {
                throwIfCanceled();
                newResponse = dispatchResponse(null, resultResponse);
            } else {
                newResponse = new Response<>(-2, code);
            }
            result = newResponse;
        } catch (Exception e) {
            int statusCode;
            if (resultResponse != null) {
                statusCode = resultResponse.u5i();
            } else {
                statusCode = 0;
            }
            result = new Response<>(-1, statusCode, e);
        }
        if (result.errorType != -1 || !b) {
            return result;
        }
        b = this.allowRetry;
        return result;
    }

    // rethrows a checked exception without declaring it
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }

    public static class DnsResolver implements ei2tseest_2 {

        public DnsResolver() {
        }

        @Override
        public List<InetAddress> lookup(String hostname) {
            try {
                return HostResolver.resolve(hostname, hostname, ei2tseest_2.eu_4.lookup(hostname));
            } catch (Exception e) {
                // the system lookup throws UnknownHostException without declaring it
                if (!(e instanceof UnknownHostException)) {
                    throw sneakyThrow(e);
                }
                List<InetAddress> fallback = HostResolver.lookupCached(hostname);
                if (fallback == null || fallback.isEmpty()) {
                    throw sneakyThrow(e);
                }
                return fallback;
            }
        }
    }

}

/*
 * Runs requests described by a Packet through OkHttp and turns the replies into Response objects
 * through a Loader. The constructor binds the parser and the packet, lazily builds one of two
 * shared base clients chosen by the path argument, and derives a per-request client. That client
 * adds the packet as an interceptor, a metrics event listener and, after a 20-second window, a
 * custom DNS resolver. enqueue hands work to an AsyncCall, whose retry builds the request with
 * createRequest and enqueues it; replies return through onResponse into dispatchResponse, and
 * execute does the same on the calling thread. The canceled flag is checked between steps, and a
 * cancellation surfaces as CanceledException.
 */
package app.network.http;

import android.content.Context;

import app.core.AppFacade;
import app.net.util.NetworkUtil;
import sp.core.device.DeviceFingerprint;
import sp.eaN.loader.Loader;
import app.net.packet.Packet;
import app.config.BytesHelper;
import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.ConnectionPool;
import okhttp3.Dispatcher;
import okhttp3.Dns;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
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

    /**
     * Shared base client for the branch where path matches the built string. It is built once and
     * then copied with newBuilder, so every derived client shares its dispatcher and connection
     * pool.
     */
    public static OkHttpClient httpClient;

    /**
     * Shared base client for every other path, built and shared the same way.
     */
    public static OkHttpClient httpClientOld;

    /**
     * Handed to each AsyncCall by enqueue, which calls its onComplete before a retry.
     */
    public TransferListener progressListener;

    /**
     * Per-request client derived in the constructor from one of the two shared bases; enqueue and
     * execute both send through it.
     */
    public OkHttpClient httpClientInstance;

    public final Context context;

    /**
     * Once true, the next throwIfCanceled check aborts the request with a CanceledException.
     */
    public boolean canceled;

    public Packet request;

    public Loader<T> responseParser;

    public boolean allowRetry;

    /**
     * Set anew by every enqueue call, so it refers to the latest asynchronous run.
     */
    public AsyncCall asyncCall;

    public HttpClient(Context context, Packet request, Loader<T> responseParser) {
        this(context, request, responseParser, false, null);
    }

    public HttpClient(Context context, Packet request, Loader<T> responseParser, boolean allowRetry, RequestConfigurer requestConfigurer) {
        this(context, request, responseParser, allowRetry, requestConfigurer, "");
    }

    /**
     * Binds the parser to the packet and registers this object as the packet's listener first. It
     * then builds or reuses a shared base client and derives httpClientInstance from it.
     */
    public HttpClient(Context context, Packet request, Loader<T> responseParser, boolean allowRetry, RequestConfigurer requestConfigurer, String path) {
        this.context = context;
        this.allowRetry = allowRetry;
        this.responseParser = responseParser;
        this.request = request;
        responseParser.bind(request);
        request.setListener(this);
        // A path equal to the built string selects httpClient and buildClient; any other value
        // selects httpClientOld and buildLegacyClient.
        if (BytesHelper.concat(new byte[]{}, new byte[]{}).equals(path)) {
            if (httpClient == null) {
                // The pool has no core threads and at most 20, idle threads end after 10 seconds,
                // and the SynchronousQueue stores nothing, so each task runs on an idle thread or
                // a new one.
                Dispatcher dispatcher = new Dispatcher(new ThreadPoolExecutor(0, 20, 10L, TimeUnit.SECONDS,
                        new SynchronousQueue<Runnable>(), okhttp3.internal.Util.threadFactory(BytesHelper.concat(new byte[]{}, new byte[]{}), false)));
                // The dispatcher runs at most 64 calls at once in all and at most 16 per host.
                dispatcher.setMaxRequests(64);
                dispatcher.setMaxRequestsPerHost(16);
                // Retries on connection failure, follows redirects between HTTP and HTTPS, and
                // uses 60-second connect, read and write timeouts; the pool keeps at most one idle
                // connection, for one second.
                OkHttpClient.Builder builder = new OkHttpClient.Builder()
                        .retryOnConnectionFailure(true)
                        .dispatcher(dispatcher)
                        .connectTimeout(60L, TimeUnit.SECONDS)
                        .readTimeout(60L, TimeUnit.SECONDS)
                        .writeTimeout(60L, TimeUnit.SECONDS)
                        .connectionPool(new ConnectionPool(1, 1L, TimeUnit.SECONDS))
                        .hostnameVerifier(new HostnameVerifier() {
                            @Override
                            public boolean verify(String hostname, SSLSession session) {
                                // Delegates to the platform's default HTTPS hostname verifier.
                                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                            }
                        })
                        .followSslRedirects(true);
                // If building throws AssertionError, the same builder is tried again with the
                // protocol list limited to HTTP/1.1.
                try {
                    httpClient = builder.build();
                } catch (AssertionError assertionError) {
                    builder.protocols(Collections.unmodifiableList(Collections.singletonList(Protocol.HTTP_1_1)));
                    httpClient = builder.build();
                }
            }

            httpClientInstance = buildClient(this.request, requestConfigurer);
            // Within 20000 ms of the time that AppFacade.getElapsedTime returns, the constructor
            // stops here and attaches no DNS prefetcher. For example, at 5000 ms past that time it
            // returns, and at 25000 ms it goes on.
            if (System.currentTimeMillis() - AppFacade.getElapsedTime() <= 20000) {
                return;
            }
        } else {
            if (httpClientOld == null) {
                Dispatcher dispatcher = new Dispatcher(new ThreadPoolExecutor(0, 20, 10L, TimeUnit.SECONDS,
                        new SynchronousQueue<Runnable>(), okhttp3.internal.Util.threadFactory(BytesHelper.concat(new byte[]{}, new byte[]{}), false)));
                dispatcher.setMaxRequests(64);
                dispatcher.setMaxRequestsPerHost(16);
                OkHttpClient.Builder builder = new OkHttpClient.Builder()
                        .retryOnConnectionFailure(true)
                        .dispatcher(dispatcher)
                        .connectTimeout(60L, TimeUnit.SECONDS)
                        .readTimeout(60L, TimeUnit.SECONDS)
                        .writeTimeout(60L, TimeUnit.SECONDS)
                        .connectionPool(new ConnectionPool(1, 1L, TimeUnit.SECONDS))
                        .hostnameVerifier(new HostnameVerifier() {
                            @Override
                            public boolean verify(String hostname, SSLSession session) {
                                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                            }
                        })
                        .followSslRedirects(true);
                try {
                    httpClientOld = builder.build();
                } catch (AssertionError assertionError) {
                    builder.protocols(Collections.unmodifiableList(Collections.singletonList(Protocol.HTTP_1_1)));
                    httpClientOld = builder.build();
                }
            }

            httpClientInstance = buildLegacyClient(this.request, requestConfigurer);
            if (System.currentTimeMillis() - AppFacade.getElapsedTime() <= 20000) {
                return;
            }
        }
        // Reached only after the 20-second window, where the builder has normally installed a
        // DnsResolver; that Dns is handed to the prefetcher.
        DnsPrefetcher.attach(httpClientInstance.dns());
    }

    /**
     * This and the static helpers below only forward to instance members, so AsyncCall can reach
     * them through HttpClient.this.
     */
    public static void processResponse(HttpClient httpClient, okhttp3.Response response) {
        httpClient.inspectResponse(response);
    }

    /**
     * Any status of 400 or more counts as an error, for example 404 and 503; 200 and 302 do not.
     */
    public static boolean isErrorStatus(int i) {
        return i >= 400;
    }

    /**
     * Starts from httpClientOld, so that client must already exist, as the constructor ensures.
     * The packet becomes an application interceptor and each call gets a metrics listener; the
     * configurer runs last, so its settings override the ones made here.
     */
    public static OkHttpClient buildLegacyClient(Packet request, RequestConfigurer requestConfigurer) {
        OkHttpClient.Builder builder = httpClientOld.newBuilder();
        builder.addInterceptor(request);
        builder.eventListenerFactory(new MetricsEventFactory(true));
        if (System.currentTimeMillis() - AppFacade.getElapsedTime() > 20000) {
            builder.dns(new DnsResolver());
        }
        if (requestConfigurer != null) {
            requestConfigurer.configure(builder);
        }
        return builder.build();
    }

    /**
     * Same steps as buildLegacyClient, but starting from httpClient.
     */
    public static OkHttpClient buildClient(Packet request, RequestConfigurer requestConfigurer) {
        OkHttpClient.Builder builder = httpClient.newBuilder();
        builder.addInterceptor(request);
        builder.eventListenerFactory(new MetricsEventFactory(true));
        if (System.currentTimeMillis() - AppFacade.getElapsedTime() > 20000) {
            builder.dns(new DnsResolver());
        }
        if (requestConfigurer != null) {
            requestConfigurer.configure(builder);
        }
        return builder.build();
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

    public static Request buildRequest(HttpClient httpClient, Packet request) throws IOException {
        return httpClient.createRequest(request);
    }

    public Context getContext() {
        return this.context;
    }

    /**
     * State for one enqueued run: it builds and enqueues the call, receives OkHttp's reply or
     * failure, and forwards the outcome to the ResultCallback.
     */
    public class AsyncCall implements Callback {

        public Context context;

        public Packet packet;

        public TransferListener transferListener;

        public ResultCallback<T> callback;

        public OkHttpClient client;

        /**
         * Counts retries started from onFailure and starts at 0.
         */
        public int retryCount;

        public boolean allowRetry;

        /**
         * The Call most recently enqueued by retry.
         */
        public Call call;

        public AsyncCall(Context context, Packet packet, TransferListener transferListener,
                         OkHttpClient client, ResultCallback<T> resultCallback, boolean allowRetry) {
            this.callback = resultCallback;
            this.client = client;
            this.allowRetry = allowRetry;
            this.context = context;
            this.packet = packet;
            this.transferListener = transferListener;
        }

        /**
         * Checks for cancellation, prepares the packet, builds the request and checks again before
         * enqueuing, so a cancel made while building stops the call before it is sent.
         */
        public void retry() {
            try {
                HttpClient.checkCanceled(HttpClient.this);
                HttpClient.getRequest(HttpClient.this).prepare();
                Request request = HttpClient.buildRequest(HttpClient.this, this.packet);
                RequestBody body = request.body();
                if (body != null) {
                    // The length is discarded; any exception from computing it lands in the catch
                    // below and becomes a failure.
                    body.contentLength();
                }
                HttpClient.checkCanceled(HttpClient.this);
                call = this.client.newCall(request);
                call.enqueue(this);
            } catch (Exception e) {
                // Every exception here, a cancellation included, is wrapped in a new IOException
                // and reported with a null Call.
                onFailure(null, new IOException(e));
            }
        }

        @Override
        public void onResponse(Call call, okhttp3.Response response) throws IOException {
            HttpClient.processResponse(HttpClient.this, response);
            try {
                HttpClient.this.dispatchResponse(callback, response);
            } catch (Exception e) {
                // only a cancellation is reported as a failure, anything else propagates
                if (!(e instanceof CanceledException)) {
                    // sneakyThrow lets a checked exception escape even though onResponse declares
                    // only IOException.
                    throw sneakyThrow(e);
                } else {
                    onFailure(call, (IOException) e);
                }
            }
        }

        @Override
        public void onFailure(Call call, IOException e) {
            // Retries only when allowRetry is set, retryCount is below zero, the network is
            // reported available and the failure is not a CanceledException; otherwise the
            // callback, if present, receives onError.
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

    /**
     * Throws the checked CanceledException through sneakyThrow, so no throws clause is needed.
     */
    public final void throwIfCanceled() {
        if (canceled) {
            throw sneakyThrow(new CanceledException());
        }
    }

    public final void inspectResponse(okhttp3.Response response) {
    }

    /**
     * Builds the OkHttp request for a packet: the URL comes from getTarget, the cache is bypassed
     * with FORCE_NETWORK, and one header carries the device fingerprint. When the packet tag is
     * not null, a separator string and the tag are appended to that value.
     */
    public final Request createRequest(Packet request) throws IOException {
        HttpUrl target = request.getTarget();
        String store = DeviceFingerprint.getFingerprint(getContext());
        String path = request.getTag();
        if (path != null) {
            store += BytesHelper.concat(new byte[]{}, new byte[]{});
            store += path;
        }
        // Calling removeHeader before addHeader leaves exactly one value for that header name.
        Request.Builder builder = new Request.Builder().url(target).cacheControl(CacheControl.FORCE_NETWORK)
                .removeHeader(BytesHelper.concat(new byte[]{}, new byte[]{}))
                .addHeader(BytesHelper.concat(new byte[]{}, new byte[]{}), store);
        // The packet then writes its own parts into the builder, has its delivered state reset and
        // delivers with the context, in that order.
        request.writeTo(builder);
        request.resetDelivered();
        request.deliver(this.context, builder);
        request.isDelivered();
        return builder.build();
    }

    /**
     * Each call replaces asyncCall with a new run whose retryCount starts at 0, then starts that
     * run.
     */
    public void enqueue(ResultCallback<T> resultCallback) {
        this.asyncCall = new AsyncCall(this.context, this.request, this.progressListener, this.httpClientInstance, resultCallback, this.allowRetry);
        this.asyncCall.retry();
    }

    /**
     * Checks for cancellation before and after reading the body length, and again before parsing.
     * A status of 400 or more yields errorType -2 with that status, so 503 gives Response(-2,
     * 503), and onError gets a RequestFailedException whose message ends with the code. Otherwise
     * the parser's result gets the status copied in, and onSuccess receives it even when it is
     * null.
     */
    public Response<T> dispatchResponse(ResultCallback<T> callback, okhttp3.Response response) {
        throwIfCanceled();
        ResponseBody body = response.body();
        if (body != null) {
            body.contentLength();
        }
        throwIfCanceled();
        int statusCode = response.code();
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

    /**
     * Synchronous counterpart of enqueue. An error status closes the response and returns
     * errorType -2 without parsing, while other replies go to dispatchResponse with no callback.
     * Any exception becomes errorType -1, carrying the exception and the reply's status code, or 0
     * if no reply arrived.
     */
    public Response<T> execute() {
        okhttp3.Response resultResponse = null;
        Response<T> result;
        boolean b = allowRetry;
        try {
            throwIfCanceled();
            request.prepare();
            Request request = createRequest(this.request);
            throwIfCanceled();
            resultResponse = httpClientInstance.newCall(request).execute();
            Response<T> newResponse;
            int code;
            if (resultResponse == null || !isErrorStatus(code = resultResponse.code())) {
                throwIfCanceled();
                newResponse = dispatchResponse(null, resultResponse);
            } else {
                newResponse = new Response<>(-2, code);
                resultResponse.close();
            }
            result = newResponse;
        } catch (Exception e) {
            int statusCode;
            if (resultResponse != null) {
                statusCode = resultResponse.code();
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

    /**
     * Dns used after the 20-second window. The system lookup result goes to HostResolver.resolve.
     * An UnknownHostException falls back to HostResolver.lookupCached, and the original exception
     * is rethrown if that gives null or an empty list. Any other exception is rethrown unchanged.
     */
    public static class DnsResolver implements Dns {

        public DnsResolver() {
        }

        @Override
        public List<InetAddress> lookup(String hostname) {
            try {
                return HostResolver.resolve(hostname, hostname, Dns.SYSTEM.lookup(hostname));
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

/*
 * Runs OkHttp requests on the calling thread and returns the result as a small Response holding a
 * status code and a decoded body. submit wraps its arguments in a RequestTask. performRequest adds
 * the shared headers and then the caller's headers, encodes the body according to the method
 * number, runs the request through HttpClients, and decodes a 2xx body through
 * CountingInputStream, with GZIP added when the response calls for it. Network exceptions become
 * negative status codes through setErrorCode. When a task runs through call(), the callback
 * registered under the same url in the shared callbacks map receives the result.
 */
package app.codec.net;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import app.webbridge.core.events.Logger;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.internal.connection.RouteException;
import okhttp3.internal.http2.StreamResetException;
import app.core.AppFacade;
import app.network.http.HeaderApplier;
import platform.io.stream.util.IoUtils;
import app.config.BytesHelper;

import java.io.FilterInputStream;
import java.io.InputStream;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.util.HashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.SSLException;

public class RequestManager {
    /**
     * Created lazily by getInstance; every later call to getInstance returns this same object.
     */
    public static RequestManager instance;
    /**
     * Parsed once when the class loads and reused as the media type of every request body.
     */
    public static final MediaType signKey;

    /**
     * Keyed by the exact request url. call() looks the callback up here after the request
     * finishes.
     */
    public final HashMap<String, Callback> callbacks;
    public Context context;

    static {
        BytesHelper.concat(new byte[0], new byte[0]);
        signKey = MediaType.parse(BytesHelper.concat(new byte[0], new byte[0]));
    }

    public RequestManager() {
        Executors.newFixedThreadPool(8);
        callbacks = new HashMap<>();
    }

    /**
     * Double-checked creation: the inner null test stops two threads that both passed the outer
     * test from each building an instance. The application context is attached inside the lock,
     * before the instance is returned from this path.
     */
    public static RequestManager getInstance() {
        if (instance == null) {
            synchronized (RequestManager.class) {
                if (instance == null) {
                    instance = new RequestManager();
                    instance.context = AppFacade.getAppContext();
                }
            }
        }
        return instance;
    }

    public interface Callback {
        void onComplete(Response response);
    }

    public static class Response {
        /**
         * -1 means no response was obtained or the exception was not a mapped one; -2 stands for
         * an HTTP code of -1; -10 to -17 come from setErrorCode; any other value is the HTTP code
         * itself.
         */
        public int statusCode = -1;
        public byte[] body;
    }

    public class RequestTask implements Callable<Response> {
        public int method;
        public String url;
        public byte[] body;
        public ArrayMap<String, String> params;

        public RequestTask(String url, byte[] raw, int method, ArrayMap<String, String> extraHeaders) {
            this.url = url;
            this.body = raw;
            this.method = method;
            if (extraHeaders != null) {
                // Copied, so later changes to the caller's map do not alter this task. With null
                // headers, params stays null and no extra headers are added.
                this.params = new ArrayMap<>(extraHeaders);
            }
        }

        /**
         * Method 1 deflates the data and then prefixes its length; method 2 frames it with 5 and
         * 94; any other method returns builder.toBytes() with no transform applied. A null body
         * stays null.
         */
        public final byte[] encryptBody(byte[] raw) {
            if (raw == null) return null;
            PacketBuilder builder = new PacketBuilder(raw);
            int m = this.method;
            if (m != 1 && m != 2) return builder.toBytes();
            if (m == 1) {
                builder.deflate();
                builder.prefixWithLength();
            } else {
                builder.frame(5, 94);
            }
            return builder.toBytes();
        }

        /**
         * Mirrors encryptBody: method 1 inflates, method 2 gunzips, and any other method reads the
         * stream unchanged.
         */
        public final byte[] readBody(InputStream in) {
            if (in == null) return null;
            int m = this.method;
            if (m == 1) {
                return StreamCodec.inflate(in);
            } else if (m == 2) {
                return StreamCodec.gunzip(in);
            } else {
                return StreamCodec.readAll(in);
            }
        }

        /**
         * Only methods 4 and 5 give mode 1; every other method gives 0.
         */
        public final int getSignMode() {
            int m = this.method;
            return (m == 4 || m == 5) ? 1 : 0;
        }

        public static Response runTask(RequestTask task) {
            return task.performRequest();
        }

        public final Response performRequest() {
            Response resp = new Response();
            OkHttpClient client = HttpClients.getClient();

            Request.Builder reqBuilder = new Request.Builder();
            // Shared headers go on first. addHeader appends rather than replaces, so a caller
            // header with the same name is sent alongside the shared one.
            HeaderApplier.applyHeaders(context, reqBuilder);
            if (this.params != null) {
                for (int idx = 0; idx < this.params.size(); idx++) {
                    String hKey = this.params.keyAt(idx);
                    String hVal = this.params.valueAt(idx);
                    reqBuilder.addHeader(hKey, hVal);
                }
            }
            int sign = getSignMode();

            String path = this.url;
            reqBuilder.url(path);
            // Sign mode 1 sends the request without a body
            if (sign != 1) {
                byte[] enc = encryptBody(body);
                RequestBody reqBody = RequestBody.create(signKey, enc);
                // post makes the request a POST. When sign mode 1 skips this step, Request.Builder
                // keeps its default method, GET.
                reqBuilder.post(reqBody);
            }

            Request request = reqBuilder.build();
            okhttp3.Response httpResponse = null;

            try {
                httpResponse = HttpClients.execute(client, request);
            } catch (Exception e) {
                e.toString();
                // Turns known network failures into negative codes, for example -10 for a timeout.
                // Any other exception leaves statusCode at -1.
                setErrorCode(resp, e);
                return resp;
            }

            // A null result leaves statusCode at -1 and body null.
            if (httpResponse == null) {
                return resp;
            }

            onResponseReceived(httpResponse);

            int code = httpResponse.code();
            Logger.logInfo(
                    BytesHelper.concat(new byte[0], new byte[0]) + code,
                    BytesHelper.concat(new byte[0], new byte[0])
            );

            // An HTTP code of -1 is reported as -2 so it cannot be confused with the default -1,
            // which means no response.
            if (code == -1) {
                resp.statusCode = -2;
            } else {
                resp.statusCode = code;
            }

            // Any code outside 200 to 299, such as 304 or 404, returns with its status set and a
            // null body, without reading the body.
            boolean hasError = !(code >= 200 && code < 300);
            int flag = hasError ? -5 : 0;

            if (flag != 0) {
                return resp;
            }

            FilterInputStream wrapped = null;
            try {
                ResponseBody respBody = httpResponse.body();
                InputStream rawIn = respBody.byteStream();
                // Counting sits under the optional GZIP layer, so it measures the bytes taken from
                // the response body stream before decompression.
                CountingInputStream counted = new CountingInputStream(rawIn);
                if (HttpClients.hasValidHeader(httpResponse)) {
                    wrapped = new GZIPInputStream(counted);
                } else {
                    wrapped = counted;
                }
                byte[] result = readBody(wrapped);
                // If reading throws, the exception is swallowed: the response keeps its 2xx status
                // and has a null body.
                resp.body = result;
                int len = result == null ? 0 : result.length;
                httpResponse.close();
            } catch (Exception e) {
            } finally {
                // Closing the outermost stream also closes the counting stream and the body stream
                // beneath it, including when reading failed.
                IoUtils.closeQuietly(wrapped);
            }

            return resp;
        }

        public final void onResponseReceived(okhttp3.Response httpResponse) {
        }

        @Override
        public Response call() {
            Response resp;
            try {
                resp = performRequest();
            } catch (Exception e) {
                resp = new Response();
            }
            Callback cb = null;
            if (!TextUtils.isEmpty(url)) {
                cb = (Callback) getCallbacks(RequestManager.this).get(url);
            }
            if (cb != null) {
                cb.onComplete(resp);
            }
            return resp;
        }
    }

    public static HashMap getCallbacks(RequestManager manager) {
        return manager.callbacks;
    }

    public static void dispatchError(RequestManager manager, Response response, Exception exception) {
        manager.setErrorCode(response, exception);
    }

    public static Context getContext(RequestManager manager) {
        return manager.context;
    }

    // Maps known network failures to negative status codes; other failures leave the code unchanged
    public final void setErrorCode(Response resp, Exception e) {
        // Subclasses match their parent's branch; for example, java.net.ConnectException extends
        // SocketException and so maps to -14.
        int code;
        if (e instanceof SocketTimeoutException) {
            code = -10;
        } else if (e instanceof UnknownHostException) {
            code = -11;
        } else if (e instanceof UnknownServiceException) {
            code = -12;
        } else if (e instanceof ProtocolException) {
            code = -13;
        } else if (e instanceof SocketException) {
            code = -14;
        } else if (e instanceof SSLException) {
            code = -15;
        } else if (e instanceof StreamResetException) {
            code = -16;
        } else if (e instanceof RouteException) {
            code = -17;
        } else {
            return;
        }
        resp.statusCode = code;
    }

    public Response submit(String url, byte[] raw, int method, ArrayMap<String, String> headers) {
        // Runs synchronously on the caller's thread through performRequest, not call(), so no
        // registered callback is invoked on this path.
        return RequestTask.runTask(new RequestTask(url, raw, method, headers));
    }
}

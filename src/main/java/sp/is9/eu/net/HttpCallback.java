/*
 * Receives OkHttp's asynchronous result for the RequestClient's current request and delivers it to
 * that request's RequestCallback on the main thread. On success it decodes the body into
 * responseBody, then either calls the callback directly when already on the main looper or posts a
 * SuccessNotifier that reads responseBody back. Failures take the same route through
 * FailureNotifier. Both paths then send a tracking event carrying the request URL when an SDK
 * environment exists. The client's mainHandler is created lazily here and reused by later calls.
 */
package sp.is9.eu.net;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.config.BytesHelper;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Callback;

import sp.is9.eu.request.core.RequestCallback;
import sp.account.sdk.SdkManager;

import java.io.IOException;
import java.nio.charset.Charset;

public class HttpCallback implements Callback {

    public final RequestClient httpClient;
    public String responseBody;



    public HttpCallback(RequestClient httpClient) {
        this.httpClient = httpClient;
        this.responseBody = null;
    }




    @Override
    public void onResponse(Call call, Response response) {
        // A response arrived, so the shared retry counter goes back to 0; without this the
        // interceptor's single timeout retry would stay used up for every later call on this
        // client.
        httpClient.retryCount.set(0);
        ResponseBody body = response.body();
        MediaType charsetResolver = body.contentType();
        // Starts from the client's fixed charset; if the body declares a content type, its charset
        // parameter wins, with the client's charset as fallback, and any exception there keeps the
        // default.
        Charset charset = RequestClient.getCharset(httpClient);
        if (charsetResolver != null) {
            try {
                charset = charsetResolver.charset(RequestClient.getCharset(httpClient));
            } catch (Exception ex) {
            }
        }

        try {
            // A read or decode failure is reported at once on the OkHttp thread with code -4113,
            // and the early return means no tracking event is sent for it.
            responseBody = new String(body.bytes(), charset.name());
        } catch (Exception ex) {
            if (httpClient.request.callback != null) {
                httpClient.request.callback.onError(-4113, ex.getMessage());
                httpClient.request.callback.onComplete();
            }
            return;
        }

        // On the main thread the parser runs inline: without a parser the raw string goes to
        // onSuccess, a ResponseException becomes onError with its own code, and onComplete follows
        // either outcome.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            RequestCallback requestCallback = httpClient.request.callback;
            if (requestCallback != null) {
                try {
                    requestCallback.onSuccess(httpClient.request.resultParser == null
                            ? responseBody : httpClient.request.resultParser.parseResponse(false, responseBody));
                } catch (ResponseException ex) {
                    httpClient.request.callback.onError(ex.getCode(), ex.getMessage());
                }
                httpClient.request.callback.onComplete();
            }
        } else {
            if (httpClient.mainHandler == null) {
                httpClient.mainHandler = new Handler(Looper.getMainLooper());
            }
            // The notifier reads responseBody when it runs, which is after the assignment above,
            // so the posted callback sees the decoded text.
            httpClient.mainHandler.post(new SuccessNotifier(this));
        }

        if (SdkManager.getEnvironment() != null) {
            Bundle bundle = new Bundle();
            bundle.putString(BytesHelper.concat(new byte[]{}, new byte[]{}), httpClient.request.url);
            bundle.putString(BytesHelper.concat(new byte[]{}, new byte[]{}),
                    BytesHelper.concat(new byte[]{}, new byte[]{}));
            SdkManager.getEnvironment().track(67244149, bundle);
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // Same thread choice as onResponse: report inline on the main looper, otherwise post a
        // FailureNotifier that carries the exception.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            if (httpClient.request.callback != null) {
                httpClient.request.callback.onError(-4113, e.getMessage());
                httpClient.request.callback.onComplete();
            }
        } else {
            if (httpClient.mainHandler == null) {
                httpClient.mainHandler = new Handler(Looper.getMainLooper());
            }
            httpClient.mainHandler.post(new FailureNotifier(this, e));
        }

        if (SdkManager.getEnvironment() != null) {
            Bundle bundle = new Bundle();
            bundle.putString(BytesHelper.concat(new byte[]{}, new byte[]{}), httpClient.request.url);
            bundle.putString(BytesHelper.concat(new byte[]{}, new byte[]{}), e.getMessage());
            SdkManager.getEnvironment().track(67244149, bundle);



        }
    }


}

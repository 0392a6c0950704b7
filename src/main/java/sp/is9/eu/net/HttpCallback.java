package sp.is9.eu.net;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.config.BytesHelper;

import ei2tseest.N29uNe2s9_2;
import ei2tseest.Nsp;
import ei2tseest.a5a2sN;
import ei2tseest.oNus5i9_2;
import ei2tseest.oio_2;

import sp.is9.eu.request.core.RequestCallback;
import sp.account.sdk.SdkManager;

import java.io.IOException;
import java.nio.charset.Charset;

public class HttpCallback implements oio_2 {

    public final RequestClient httpClient;
    public String responseBody;



    public HttpCallback(RequestClient httpClient) {
        this.httpClient = httpClient;
        this.responseBody = null;
    }




    @Override
    public void i6oN(oNus5i9_2 call, a5a2sN response) {
        httpClient.retryCount.set(0);
        Nsp body = response.i6oN();
        N29uNe2s9_2 charsetResolver = body.u5i();
        Charset charset = RequestClient.getCharset(httpClient);
        if (charsetResolver != null) {
            try {
                charset = charsetResolver.s25N26N(RequestClient.getCharset(httpClient));
            } catch (Exception ex) {
            }
        }

        try {
            responseBody = new String(body.o5(), charset.name());
        } catch (Exception ex) {
            if (httpClient.request.callback != null) {
                httpClient.request.callback.onError(-4113, ex.getMessage());
                httpClient.request.callback.onComplete();
            }
            return;
        }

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
    public void s25N26N(oNus5i9_2 call, IOException e) {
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

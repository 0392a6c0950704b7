/*
 * Rewrites outgoing OkHttp requests. When the AccountRecord has a url in extraData, a sub-app id
 * in extraData2 and a token in key, it adds a signature header computed by UrlSigner. Every
 * request it returns also carries a device fingerprint header. A null record or a failed signature
 * makes transformRequest return null.
 */
package sdk.account.core.auth.session.impl;

import android.content.Context;
import android.text.TextUtils;

import java.nio.charset.Charset;

import app.config.BytesHelper;

import okio.Buffer;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import sdk.account.lib.core.model.AccountRecord;
import sp.core.device.DeviceFingerprint;
import app.events.UrlSigner;
import sp.is9.eu.net.ResponseBodyHandler;

/**
 * 为请求添加签名参数和设备指纹参数
 */

public class SignedRequestBuilder extends ResponseBodyHandler {

    public Context context;
    public AccountRecord loginResult;

    public SignedRequestBuilder(Context context, AccountRecord loginResult) {
        // A null context fails here with a NullPointerException.
        this.context = context.getApplicationContext();
        this.loginResult = loginResult;
    }

    @Override
    public Request transformRequest(Request request) {

        Request.Builder builder = request.newBuilder();
        if (loginResult == null) {
            return null;
        }

        String url = loginResult.extraData;
        String subAppId = loginResult.extraData2;
        String token = loginResult.key;

        String sign = null;
        // If any of the three is empty, no signature is made; for example, an empty extraData
        // gives a request with only the fingerprint header.
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(subAppId)
                && !TextUtils.isEmpty(token)) {
            // 生成签名
            RequestBody body = request.body();
            if (body == null) {
                // Without a body, the signature is the url behind a fixed prefix built by
                // BytesHelper, and UrlSigner is not called.
                sign = BytesHelper.concat(new byte[]{}, new byte[]{}).concat(url);
            } else {
                try {
                    Buffer buffer = new Buffer();
                    // The body is copied into an okio Buffer to read it as text; a charset in its
                    // content type overrides the default.
                    body.writeTo(buffer);
                    String charset = BytesHelper.concat(new byte[]{}, new byte[]{});
                    Charset charset1 = Charset.forName(charset);
                    MediaType charsetResolver = body.contentType();
                    if (charsetResolver != null) {
                        charset1 = charsetResolver.charset(charset1);
                    }
                    String bodyString = buffer.readString(charset1);
                    sign = UrlSigner.signUrl(context, subAppId, url, token, bodyString, true);
                } catch (Exception e) {
                    // ignore
                }
            }

            // An exception while reading or signing leaves sign null, and like an empty result
            // this returns null.
            if (TextUtils.isEmpty(sign)) {
                return null;
            }
            builder.header(BytesHelper.concat(new byte[]{}, new byte[]{}), sign);
        }

        String fingerPrint = DeviceFingerprint.getFingerprint(context);

        // header() replaces any earlier value under the same name.
        builder.header(BytesHelper.concat(new byte[]{}, new byte[]{}), fingerPrint);

        return builder.build();
    }

    @Override
    public String handleBody(String body) {
        return null;
    }
}

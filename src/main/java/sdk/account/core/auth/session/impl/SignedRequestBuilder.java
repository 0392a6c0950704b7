package sdk.account.core.auth.session.impl;

import android.content.Context;
import android.text.TextUtils;

import java.nio.charset.Charset;

import app.config.BytesHelper;

import eaN.o5_2;

import ei2tseest.N29uNe2s9_2;
import ei2tseest.ip;
import ei2tseest.ssp9N;

import sdk.account.lib.core.model.AccountRecord;
import app.events.DeviceFingerprint;
import sdk.account.core.auth.util.UrlSigner;
import sp.is9.eu.net.ResponseBodyHandler;

/**
 * 为请求添加签名参数和设备指纹参数
 */

public class SignedRequestBuilder extends ResponseBodyHandler {

    public Context context;
    public AccountRecord loginResult;

    public SignedRequestBuilder(Context context, AccountRecord loginResult) {
        this.context = context.getApplicationContext();
        this.loginResult = loginResult;
    }

    @Override
    public ip transformRequest(ip request) {

        ip.eu builder = request.N9as59();
        if (loginResult == null) {
            return null;
        }

        String url = loginResult.extraData;
        String subAppId = loginResult.extraData2;
        String token = loginResult.key;

        String sign = null;
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(subAppId)
                && !TextUtils.isEmpty(token)) {
            // 生成签名
            ssp9N body = request.eu();
            if (body == null) {
                sign = BytesHelper.concat(new byte[]{}, new byte[]{}).concat(url);
            } else {
                try {
                    o5_2 buffer = new o5_2();
                    body.oio(buffer);
                    String charset = BytesHelper.concat(new byte[]{}, new byte[]{});
                    Charset charset1 = Charset.forName(charset);
                    N29uNe2s9_2 charsetResolver = body.u6();
                    if (charsetResolver != null) {
                        charset1 = charsetResolver.s25N26N(charset1);
                    }
                    String bodyString = buffer.poeNN(charset1);
                    sign = UrlSigner.signUrl(context, subAppId, url, token, bodyString, true);
                } catch (Exception e) {
                    // ignore
                }
            }

            if (TextUtils.isEmpty(sign)) {
                return null;
            }
            builder.o5(BytesHelper.concat(new byte[]{}, new byte[]{}), sign);
        }

        String fingerPrint = DeviceFingerprint.getFingerprint();

        builder.o5(BytesHelper.concat(new byte[]{}, new byte[]{}), fingerPrint);

        return builder.u6();
    }

    @Override
    public String handleBody(String body) {
        return null;
    }
}

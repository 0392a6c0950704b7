package app.trade.data.net;

import app.codec.net.ServiceException;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function1;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Synchronous JSON call to a trade server: the writer fills the posted JSON form, the server
 * answers {"code": int, "msg": String, "data": ...}; a code other than 0 is thrown as a
 * ServiceException, else the mapper turns "data" into the result.
 */
public final class ServiceLocator {
    public static final String KEY_CODE = "code";
    public static final String KEY_MESSAGE = "msg";
    public static final String KEY_DATA = "data";
    public static final int CODE_SUCCESS = 0;
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    public static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();

    @SuppressWarnings("unchecked")
    public static <T> T fetch(String url, Function1 bodyWriter, Function1 mapper) {
        JSONObject form = new JSONObject();
        bodyWriter.invoke(form);
        Request request = new Request.Builder()
                .url(url)
                .post(RequestBody.create(JSON, form.toString()))
                .build();
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new ServiceException(response.code(), response.message());
            }
            JSONObject answer = new JSONObject(response.body().string());
            int code = answer.optInt(KEY_CODE, CODE_SUCCESS);
            if (code != CODE_SUCCESS) {
                throw new ServiceException(code, answer.optString(KEY_MESSAGE));
            }
            return (T) mapper.invoke(answer.opt(KEY_DATA));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}

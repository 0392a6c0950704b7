package app.codec.net;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

// The shared OkHttp client of the encoded binary requests.
public final class HttpClients {
    public static OkHttpClient client;

    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(15L, TimeUnit.SECONDS)
                    .readTimeout(30L, TimeUnit.SECONDS)
                    .writeTimeout(30L, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    public static Response execute(OkHttpClient client, Request request) throws Exception {
        return client.newCall(request).execute();
    }

    // True when the body still carries gzip encoding (OkHttp did not take it off).
    public static boolean hasValidHeader(Response response) {
        return "gzip".equalsIgnoreCase(response.header("Content-Encoding"));
    }
}

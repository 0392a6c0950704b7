package app.net.packet;

import android.content.Context;

import java.io.IOException;

import app.network.http.HttpClient;
import app.network.http.TransferListener;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

// One request of the HTTP client: where it goes, what it writes into the request, and (as the client's interceptor)
// the progress it reports to the client's transfer listener.
public abstract class Packet implements Interceptor {
    public HttpClient listener;

    public boolean delivered;

    public abstract HttpUrl getTarget();

    public void setListener(HttpClient listener) {
        this.listener = listener;
    }

    // Called before each attempt builds its request.
    public void prepare() throws IOException {
    }

    public String getTag() {
        return null;
    }

    // Writes the method and body; a packet that writes nothing is a GET.
    public void writeTo(Request.Builder builder) {
    }

    public void resetDelivered() {
        delivered = false;
    }

    // Adds what every request of this packet carries (extra headers).
    public void deliver(Context context, Request.Builder builder) {
        delivered = true;
    }

    public boolean isDelivered() {
        return delivered;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        TransferListener progress = listener == null ? null : listener.getProgressListener();
        if (progress != null) {
            ResponseBody body = response.body();
            progress.onProgress(chain.request().url().toString(), body == null ? 0L : body.contentLength());
        }
        return response;
    }
}

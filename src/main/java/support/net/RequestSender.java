/*
 * send builds a GET request from the configured base URL plus the path and runs it through
 * OkHttp's enqueue. A reply with code 0 and a data array replaces the stored task list before
 * FileInfo objects are built. onResult normally runs on an OkHttp worker thread. An invalid URL is
 * reported synchronously on the caller's thread.
 */
package support.net;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.sp.download.FileInfo;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import sp.sdk.config.InfoWrapper;
import sp.sdk.config.SyncBroadcasts;
import support.net.client.DefaultClientConfig;

// Asks the update server for the update tasks. The answer is JSON {"code": int, "data": [task, ...]}; the tasks are
// kept (SyncBroadcasts) and handed on as FileInfo. A failed request answers (false, -1, null).
public class RequestSender {
    public interface Callback {
        void onResult(boolean success, int taskState, Object data);
    }

    public final DefaultClientConfig config;
    /**
     * Each RequestSender creates its own OkHttpClient, with its own connection pool.
     */
    public final OkHttpClient client = new OkHttpClient();

    public RequestSender(DefaultClientConfig config) {
        this.config = config;
    }

    public void send(final Context context, String path, final Callback callback) {
        Request request;
        try {
            request = new Request.Builder().url(config.getBaseUrl() + path).get().build();
        } catch (IllegalArgumentException e) {
            callback.onResult(false, -1, null);
            return;
        }
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onResult(false, -1, null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                boolean success = false;
                int code = -1;
                List<FileInfo> list = null;
                try {
                    // An HTTP error status leaves success false and the code at -1, the same as a
                    // network failure.
                    if (response.isSuccessful()) {
                        JSONObject body = new JSONObject(response.body().string());
                        code = body.optInt("code", -1);
                        JSONArray tasks = body.optJSONArray("data");
                        // A code of 0 with no data array still counts as success, but the data
                        // passed on is null.
                        if (code == 0 && tasks != null) {
                            SyncBroadcasts.saveTasks(context, tasks);
                            list = new ArrayList<>();
                            for (int i = 0; i < tasks.length(); i++) {
                                list.add(new FileInfo(new InfoWrapper(tasks.optJSONObject(i))));
                            }
                        }
                        success = code == 0;
                    }
                } catch (Exception e) {
                    code = -1;
                    list = null;
                } finally {
                    // Closing in finally releases the connection even when reading the body fails.
                    response.close();
                }
                callback.onResult(success, code, list);
            }
        });
    }
}

package app.download;

import android.content.Context;

// Download settings that follow the network and server configuration.
public final class NetworkStateManager {
    public static NetworkStateManager instance;

    // Whether a download's extension is replaced by the one of the MIME type the server sent.
    public boolean mimeExtensionEnabled;

    public final Context context;

    public NetworkStateManager(Context context) {
        this.context = context;
    }

    public static synchronized NetworkStateManager getInstance(Context context) {
        if (instance == null) {
            instance = new NetworkStateManager(context);
        }
        return instance;
    }
}

package sp.sdk.config;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import app.core.AppFacade;

// The remote-settings facade: typed reads of the settings values that `core` holds, with the caller's default
// when a key is absent or malformed.
public final class SdkFacade {
    public static final SdkFacade INSTANCE = new SdkFacade();
    public static final Core core = new Core();

    public interface StringListener {
        void onString(String key);
    }

    public String getString(String key, String defaultValue) {
        String value = core.get(key);
        return value != null ? value : defaultValue;
    }

    public long getLong(String key, long defaultValue) {
        try {
            String value = core.get(key);
            return value != null ? Long.parseLong(value.trim()) : defaultValue;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public int getInt(String key, int defaultValue) {
        try {
            String value = core.get(key);
            return value != null ? Integer.parseInt(value.trim()) : defaultValue;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static final class Core {
        public final Map<String, String> values = new HashMap<>();
        public final Map<String, String> schemes = new HashMap<>();
        public final CopyOnWriteArrayList<StringListener> listeners = new CopyOnWriteArrayList<>();
        public String key;
        public Object configProvider;

        public void setKey(String key) {
            this.key = key;
        }

        public void setConfigProvider(Object provider) {
            this.configProvider = provider;
        }

        public void addListener(StringListener listener) {
            if (listener != null) listeners.add(listener);
        }

        public synchronized String get(String name) {
            return values.get(name);
        }

        // A value arriving from the settings server: stored, then every listener hears its key.
        public void put(String name, String value) {
            synchronized (this) {
                values.put(name, value);
            }
            for (StringListener listener : listeners) {
                listener.onString(name);
            }
        }

        // Registers the address that serves a scheme; the scheme is the key it is found by.
        public synchronized String register(String scheme, String address) {
            schemes.put(scheme, address);
            return scheme;
        }

        // Opens a settings file that was stored under the app's files folder, or null when there is none.
        public InputStream openStream(String name) {
            try {
                File file = new File(AppFacade.getContext2().getFilesDir(), name);
                return file.isFile() ? new FileInputStream(file) : null;
            } catch (Exception e) {
                return null;
            }
        }
    }
}

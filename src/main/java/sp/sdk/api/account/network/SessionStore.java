package sp.sdk.api.account.network;

import java.util.HashMap;
import java.util.Map;

/**
 * The session the account server handed out with its last answer (its cookie values, user and token),
 * kept in memory until the account is cleared.
 */
public final class SessionStore {
    public static final SessionStore INSTANCE = new SessionStore();

    public Map<String, String> values;
    public String userName;
    public String token;

    public static SessionStore getInstance() {
        return INSTANCE;
    }

    public synchronized Map<String, String> getValues() {
        return values;
    }

    public synchronized String getUserName() {
        return userName;
    }

    public synchronized String getToken() {
        return token;
    }

    public synchronized void update(Map<String, String> values, String userName, String token) {
        this.values = values != null ? new HashMap<>(values) : null;
        this.userName = userName;
        this.token = token;
    }

    public synchronized void clear() {
        values = null;
        userName = null;
        token = null;
    }
}

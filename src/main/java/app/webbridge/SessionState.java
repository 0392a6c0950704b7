package app.webbridge;

/** State of the web session kept by {@link ServiceRegistry}. */
public enum SessionState {
    IDLE,
    ACTIVE,
    RELEASED
}

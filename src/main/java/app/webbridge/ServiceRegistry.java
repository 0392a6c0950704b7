package app.webbridge;

/**
 * Holds the state of the web session: reset/released when the bridge is set up, active after init.
 */
public final class ServiceRegistry {
    public static final ServiceRegistry INSTANCE = new ServiceRegistry();

    private volatile SessionState state = SessionState.IDLE;

    private ServiceRegistry() {
    }

    public final synchronized void reset() {
        state = SessionState.IDLE;
    }

    public final synchronized void release() {
        if (state == SessionState.ACTIVE) {
            state = SessionState.RELEASED;
        }
    }

    public final synchronized void init() {
        state = SessionState.ACTIVE;
    }

    public final SessionState getState() {
        return state;
    }
}

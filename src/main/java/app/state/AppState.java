package app.state;

/** Whether the app finished its delayed start-up ("ready"). */
public final class AppState {
    private static volatile boolean ready;

    public static void setReady(boolean value) {
        ready = value;
    }

    public static boolean isReady() {
        return ready;
    }
}

package app.webbridge.core;

/** The outcome of one bridge call: a code (0 = success), a message and the returned data. */
public final class CallResult {
    public final int code;
    public final String message;
    public final Object data;

    public CallResult(int code, String message, Object data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public boolean isSuccess() {
        return code == 0;
    }
}

package app.codec.net;

/**
 * A server answer whose status code is not the success code.
 */
public class ServiceException extends RuntimeException {
    public final int code;

    public ServiceException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}

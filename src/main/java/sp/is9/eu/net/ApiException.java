package sp.is9.eu.net;

/**
 * Exception thrown when the server returns an error status code.
 */
public class ApiException extends ResponseException {

    public int code;

    /**
     * Status code with message.
     *
     * @param code    status code
     * @param message message error
     */
    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }


    /**
     * Returns the status code got from the servers.
     *
     * @return the status code
     */
    public int getCode() {
        return code;
    }
}

package sp.is9.eu.net;

/**
 * Exception thrown when a response can't be turned into a result; {@link #getCode()} tells why.
 */
public class ResponseException extends Exception {
    public ResponseException(String message) {
        super(message);
    }

    public int getCode() {
        return 0;
    }
}

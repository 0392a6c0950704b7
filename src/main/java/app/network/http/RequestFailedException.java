/*
 * Checked exception handed to onError when a reply's status is 400 or more.
 */
package app.network.http;

public class RequestFailedException extends Exception {

    public RequestFailedException(String message) {
        super(message);
    }
}

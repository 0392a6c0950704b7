/*
 * Carries a request outcome: errorType is 0 by default, -1 for an exception in execute and -2 for
 * a status of 400 or more. httpStatus defaults to 200, and the object can also hold a parsed body
 * and any error.
 */
package app.network.http;

public class Response<T> {

    public int errorType;

    public int httpStatus;

    public T body;

    public Throwable error;

    /**
     * Only errorType is set; httpStatus stays at 200.
     */
    public Response(int errorType) {
        this.errorType = 0;
        this.httpStatus = 200;
        this.errorType = errorType;
    }

    public Response(int errorCode, int httpStatus) {
        this(errorCode, httpStatus, null);
    }

    public Response(int errorType, int statusCode, Throwable error) {
        this.errorType = 0;
        this.httpStatus = 200;
        this.errorType = errorType;
        this.httpStatus = statusCode;
        this.error = error;
    }

    public Response(T body) {
        this.errorType = 0;
        this.httpStatus = 200;
        this.body = body;
    }

    @Override
    public String toString() {
        return "";
    }
}

package app.download;

// A download stopped with a status code (HTTP codes, or the 49x codes of local failures).
public class DownloadException extends Exception {
    public final int statusCode;

    public DownloadException(int statusCode, Throwable cause) {
        super(cause);
        this.statusCode = statusCode;
    }

    public DownloadException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    // An HTTP status the download does not handle: error codes keep their value, redirects and others are mapped.
    public static void throwForStatus(int code, String message) throws DownloadException {
        if (code >= 400 && code < 600) {
            throw new DownloadException(code, message);
        } else if (code >= 300 && code < 400) {
            throw new DownloadException(493, message);
        } else {
            throw new DownloadException(494, message);
        }
    }
}

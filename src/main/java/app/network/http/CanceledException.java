/*
 * An IOException with the fixed message "canceled", so cancellation reaches ordinary IOException
 * handlers.
 */
package app.network.http;

import java.io.IOException;

public class CanceledException extends IOException {
    public CanceledException() {
        super("canceled");
    }
}

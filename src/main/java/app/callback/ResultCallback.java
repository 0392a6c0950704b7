/*
 * Single-method callback through which a CallResult is delivered.
 */
package app.callback;

import app.webbridge.core.CallResult;

public interface ResultCallback {
    void onResult(CallResult result);
}

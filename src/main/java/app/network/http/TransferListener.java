/*
 * Transfer callbacks; AsyncCall calls onComplete before each asynchronous retry.
 */
package app.network.http;

public interface TransferListener {

    void onProgress(String str, long j);

    void onComplete();
}

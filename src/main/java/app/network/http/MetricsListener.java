/*
 * Receives a RequestMetrics record; HttpClient.registerListener adds listeners to MetricsRegistry.
 */
package app.network.http;

public interface MetricsListener {

    void onMetrics(RequestMetrics requestMetrics);
}

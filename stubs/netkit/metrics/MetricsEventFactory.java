package netkit.metrics;

import android.os.SystemClock;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import app.network.http.RequestMetrics;
import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

// Stand-in for the in-house network kit's OkHttp event listener: fills a RequestMetrics per call and hands it to
// MetricsRegistry when the call ends or fails.
public final class MetricsEventFactory implements EventListener.Factory {
    public final boolean enabled;

    public MetricsEventFactory(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public EventListener create(Call call) {
        return enabled ? new Recorder() : EventListener.NONE;
    }

    public static final class Recorder extends EventListener {
        public final RequestMetrics metrics = new RequestMetrics(true);
        public RequestMetrics.ExchangeMetrics attempt;
        public RequestMetrics.ConnectionInfo connection;
        public RequestMetrics.PhaseTimings phase;

        public static long now() {
            return SystemClock.elapsedRealtime();
        }

        @Override
        public void callStart(Call call) {
            metrics.recordStart(call, System.nanoTime());
            attempt = metrics.startAttempt();
            attempt.markStart(now());
            phase = attempt.newPhase();
            phase.markStart(now());
        }

        @Override
        public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
            if (connection != null) {
                connection.markDns(now());
            }
        }

        @Override
        public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
            connection = attempt.newConnection();
            connection.markStart(now());
            connection.markConnecting(now(), inetSocketAddress, proxy);
            phase.markConnectStart(now());
        }

        @Override
        public void secureConnectStart(Call call) {
            phase.secureStart = now();
        }

        @Override
        public void secureConnectEnd(Call call, Handshake handshake) {
            phase.markSecure(phase.secureStart, now());
        }

        @Override
        public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
            if (connection != null) {
                connection.markConnected(now());
            }
            phase.markConnectEnd(now(), call.request());
        }

        @Override
        public void requestHeadersStart(Call call) {
            phase.markRequestStart(now());
        }

        @Override
        public void requestHeadersEnd(Call call, Request request) {
            phase.markSent(now());
        }

        @Override
        public void responseHeadersStart(Call call) {
            if (connection != null) {
                connection.markResponseStart(now());
            }
        }

        @Override
        public void responseHeadersEnd(Call call, Response response) {
            phase.markRead(response, now());
            metrics.recordResponse(response);
        }

        @Override
        public void responseBodyEnd(Call call, long byteCount) {
            phase.markResponse(phase.requestStart, now());
            if (connection != null) {
                connection.markFinished(now());
            }
        }

        @Override
        public void callEnd(Call call) {
            attempt.markEnd(now());
            metrics.recordCompletion(call, System.nanoTime());
            MetricsRegistry.dispatch(metrics);
        }

        @Override
        public void callFailed(Call call, IOException ioe) {
            if (attempt != null) {
                attempt.markEnd(now());
            }
            metrics.recordFailure(ioe, call, System.nanoTime());
            MetricsRegistry.dispatch(metrics);
        }
    }
}

package app.network.http;

import android.os.SystemClock;

import app.core.AppFacade;
import app.net.util.NetworkUtil;
import ei2tseest.a5a2sN;
import ei2tseest.ip;
import ei2tseest.oNus5i9_2;
import ei2tseest.pstt525_2;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class RequestMetrics {

    public static final Random RANDOM = new Random(System.currentTimeMillis());

    public static String describe(Object object) {
        return String.valueOf(object);
    }

    public static class PhaseTimings {

        public long start;

        public long createdAt = SystemClock.elapsedRealtime();

        public long secureEnd;

        public long connectEnd;

        public long requestStart;

        public long responseStart;

        public long responseEnd;

        public long sent;

        public long connectStart;

        public long responseDuration;

        public long secureTotal;

        public long connectDuration;

        public long waitDuration;

        public long secureStart;

        public PhaseTimings() {
        }

        public void setCreatedAt(long j) {
            this.createdAt = j;
        }

        public void markStart(long j) {
            this.start = j;
        }

        public void markSecure(long j, long j2) {
            this.secureStart = j;
            this.secureEnd = j2;
            this.secureTotal = j2 - this.start;
        }

        public void markConnectStart(long j) {
            this.connectStart = j;
        }

        public void markConnectEnd(long j, ip request) {
            this.connectEnd = j;
            this.connectDuration = j - this.connectStart;
        }

        public void markRequestStart(long j) {
            this.requestStart = j;
        }

        public void markWrite(long j) {
        }

        public void markSent(long j) {
            this.sent = j;
            Math.max(this.responseEnd, this.connectEnd);
        }

        public void markRead(a5a2sN httpResponse, long j) {
            this.waitDuration = j - this.sent;
            httpResponse.u5i();
        }

        public void markResponse(long j, long j2) {
            this.responseStart = j;
            this.responseEnd = j2;
            this.responseDuration = j2 - this.requestStart;
        }

        @Override
        public String toString() {
            return RequestMetrics.describe(this);
        }
    }

    public static class ExchangeMetrics {

        public final List<ConnectionInfo> connections = new ArrayList<>();

        public final List<PhaseTimings> phases = new ArrayList<>();

        public final byte networkClass = NetworkUtil.getNetworkClass(AppFacade.getContext());

        public long start;

        public long totalDuration;

        public ConnectionInfo newConnection() {
            ConnectionInfo connectionInfo = new ConnectionInfo();
            this.connections.add(connectionInfo);
            return connectionInfo;
        }

        public PhaseTimings newPhase() {
            PhaseTimings phaseTimings = new PhaseTimings();
            this.phases.add(phaseTimings);
            return phaseTimings;
        }

        public void markStart(long j) {
            this.start = j;
        }

        public void markEnd(long j) {
            this.totalDuration = j - this.start;
        }

        @Override
        public String toString() {
            return RequestMetrics.describe(this);
        }
    }

    public static class ConnectionInfo {

        public InetSocketAddress address;

        public long duration;

        public long connectStart;

        public long start;

        public long connectDuration;

        public long responseStart;

        public ConnectionInfo() {
        }

        public void markConnecting(long j, InetSocketAddress inetSocketAddress, Proxy proxy) {
            this.connectStart = j;
            this.address = inetSocketAddress;
        }

        public void markDns(long j) {
        }

        public void markConnected(long j) {
            this.connectDuration = j - this.connectStart;
        }

        public void markStart(long j) {
            this.start = j;
        }

        public void markResponseStart(long j) {
            this.responseStart = j;
        }

        public void markFinished(long j) {
            this.duration = j - this.start;
        }

        @Override
        public String toString() {
            return RequestMetrics.describe(this);
        }
    }

    public final long id;

    public long elapsed;

    public long startTime;

    public boolean completed;

    public int statusCode;

    public pstt525_2 response;

    public pstt525_2 request;

    public IOException failure;

    public final List<ExchangeMetrics> attempts = new ArrayList<>();

    public RequestMetrics(boolean z) {
        this.id = RANDOM.nextLong();
    }

    public ExchangeMetrics startAttempt() {
        ExchangeMetrics exchangeMetrics = new ExchangeMetrics();
        this.attempts.add(exchangeMetrics);
        return exchangeMetrics;
    }

    public void recordStart(oNus5i9_2 call, long startNanos) {
        this.startTime = startNanos;
        this.response = call.i6oN().Nstus5ut();
    }

    public void recordResponse(a5a2sN response) {
        this.statusCode = response.u5i();
    }

    public void recordCompletion(oNus5i9_2 call, long endNanos) {
        this.elapsed = endNanos - startTime;
        this.completed = true;
    }

    public void recordFailure(IOException exception, oNus5i9_2 call, long endNanos) {
        this.elapsed = endNanos - startTime;
        this.failure = exception;
    }

    @Override
    public String toString() {
        return describe(this);
    }
}

/*
 * Records timing for HTTP calls as plain mutable data. A RequestMetrics covers one call with a
 * random id, the request URL, status, elapsed time and any failure. It holds one ExchangeMetrics
 * per attempt, and each of those holds lists of ConnectionInfo and PhaseTimings entries. The mark
 * and record methods store timestamps and derive durations by subtracting an earlier mark, so the
 * earlier mark must be set first, or the duration is measured from 0.
 */
package app.network.http;

import android.os.SystemClock;

import app.core.AppFacade;
import app.net.util.NetworkUtil;
import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class RequestMetrics {

    /**
     * Seeded with the current time; each RequestMetrics takes one random long from it as its id,
     * so ids are not guaranteed to be unique.
     */
    public static final Random RANDOM = new Random(System.currentTimeMillis());

    public static String describe(Object object) {
        return String.valueOf(object);
    }

    /**
     * Timestamps for one request phase; each duration is a later mark minus an earlier one, on
     * whatever clock the caller uses.
     */
    public static class PhaseTimings {

        public long start;

        /**
         * Defaults to SystemClock.elapsedRealtime at construction; setCreatedAt can overwrite it.
         */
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

        /**
         * secureTotal counts from start, not from secureStart: with start 100 and marks 130 and
         * 180 it is 80.
         */
        public void markSecure(long j, long j2) {
            this.secureStart = j;
            this.secureEnd = j2;
            this.secureTotal = j2 - this.start;
        }

        public void markConnectStart(long j) {
            this.connectStart = j;
        }

        /**
         * The duration is measured from markConnectStart, and the Request argument is not kept.
         */
        public void markConnectEnd(long j, Request request) {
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

        /**
         * Wait is the read time minus sent: sent at 200 and read at 260 gives 60.
         */
        public void markRead(Response httpResponse, long j) {
            this.waitDuration = j - this.sent;
            httpResponse.code();
        }

        /**
         * responseDuration is measured from requestStart: with requestStart 300 and end 450 it is
         * 150.
         */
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

    /**
     * One attempt of a call. networkClass is read once at construction from NetworkUtil for the
     * app context; newConnection and newPhase append a fresh entry and return it for the caller to
     * fill in.
     */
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

        /**
         * Needs markStart first; otherwise start is 0 and totalDuration equals the time given.
         */
        public void markEnd(long j) {
            this.totalDuration = j - this.start;
        }

        @Override
        public String toString() {
            return RequestMetrics.describe(this);
        }
    }

    /**
     * One connection used in an attempt; markConnecting stores the address and the time connecting
     * began, and does not keep the proxy.
     */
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

        /**
         * Measured from markConnecting: connecting at 1000 and connected at 1040 gives 40.
         */
        public void markConnected(long j) {
            this.connectDuration = j - this.connectStart;
        }

        public void markStart(long j) {
            this.start = j;
        }

        public void markResponseStart(long j) {
            this.responseStart = j;
        }

        /**
         * Measured from markStart, not from markConnecting.
         */
        public void markFinished(long j) {
            this.duration = j - this.start;
        }

        @Override
        public String toString() {
            return RequestMetrics.describe(this);
        }
    }

    /**
     * Taken from RANDOM when the object is built.
     */
    public final long id;

    public long elapsed;

    public long startTime;

    public boolean completed;

    public int statusCode;

    public HttpUrl response;

    public HttpUrl request;

    public IOException failure;

    /**
     * Holds one entry per startAttempt call, in the order the attempts began.
     */
    public final List<ExchangeMetrics> attempts = new ArrayList<>();

    public RequestMetrics(boolean z) {
        this.id = RANDOM.nextLong();
    }

    public ExchangeMetrics startAttempt() {
        ExchangeMetrics exchangeMetrics = new ExchangeMetrics();
        this.attempts.add(exchangeMetrics);
        return exchangeMetrics;
    }

    /**
     * Stores the start time and the URL of the call's request; recordCompletion and recordFailure
     * subtract this time to get elapsed.
     */
    public void recordStart(Call call, long startNanos) {
        this.startTime = startNanos;
        this.request = call.request().url();
    }

    public void recordResponse(Response response) {
        this.statusCode = response.code();
    }

    public void recordCompletion(Call call, long endNanos) {
        this.elapsed = endNanos - startTime;
        this.completed = true;
    }

    /**
     * Unlike recordCompletion, leaves completed false and keeps the exception.
     */
    public void recordFailure(IOException exception, Call call, long endNanos) {
        this.elapsed = endNanos - startTime;
        this.failure = exception;
    }

    @Override
    public String toString() {
        return describe(this);
    }
}

/*
 * Collects failure details into a Bundle through chained setters, then snapshots them into a
 * Sendable that reports the bundle under CODE through the stats client.
 */
package app.sdk.core.report.event;

import android.os.Bundle;

import sp.stats.EventLogger;

// A failure report: who (mobile, account name, uid) and what went wrong; sent as a stats event.
public class ReportEvent {
    public static final int CODE = 67253110;
    /**
     * A key stays absent until its setter runs; calling a setter again replaces the earlier value.
     */
    public final Bundle params = new Bundle();

    public ReportEvent setMobile(String mobile) {
        params.putString("mobile", mobile);
        return this;
    }

    public ReportEvent setAccountName(String name) {
        params.putString("account_name", name);
        return this;
    }

    public ReportEvent setUid(String uid) {
        params.putString("uid", uid);
        return this;
    }

    public Sendable toSendable() {
        // Because the bundle is copied, setters called after toSendable do not change a Sendable
        // that already exists.
        return new Sendable(new Bundle(params));
    }

    public static final class Sendable {
        public final Bundle params;

        Sendable(Bundle params) {
            this.params = params;
        }

        public void send() {
            EventLogger.getClient().reportWithBundle(CODE, params);
        }
    }
}

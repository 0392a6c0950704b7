/*
 * Holds an action name and reports it with an account id as a two-key bundle under CODE through
 * the stats client; report can run repeatedly for different accounts, and a null action is sent as
 * a null string.
 */
package app.sdk.core.report.event;

import android.os.Bundle;

import sp.stats.EventLogger;

// A user-action event; reported with the account it concerns.
public class TrackEvent {
    public static final int CODE = 67253111;
    public String action;

    public TrackEvent setAction(String action) {
        this.action = action;
        return this;
    }

    public void report(String accountId) {
        Bundle params = new Bundle();
        params.putString("action", action);
        params.putString("account_id", accountId);
        EventLogger.getClient().reportWithBundle(CODE, params);
    }
}

/*
 * Robolectric tests for session analytics. Each test starts from an initialised AppFacade, an
 * emptied CrashReport.records list and both gates open (sample rate and event switch "1"), then
 * checks what CrashReport.snapshot() holds. They cover a session opened by the first activity
 * start with the process idle on stop, logging suppressed when either gate changes, and
 * EventBuilder copying its bundle and rejecting an empty name.
 */
package sp.stats;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.core.AppFacade;
import runtime.process.control.ProcessController;
import sp.sdk.config.SdkFacade;
import sp.sdk.core.ConfigKeys;
import sp.u6.eu.filecache.FeatureGate;
import sp.u6.eu.oio.event.builder.EventBuilder;
import stats.sdk.core.filecache.CrashReport;

/** Session analytics on the Application, the event logging API and the event builder. */
@RunWith(RobolectricTestRunner.class)
public class SessionStatsTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppFacade.initialize(app);
        // records is static, so each test clears it first, holding the list's own lock.
        synchronized (CrashReport.records) {
            CrashReport.records.clear();
        }
        SdkFacade.core.put(ConfigKeys.SAMPLE_RATE, "1");
        SdkFacade.core.put(FeatureGate.KEY_EVENT, "1");
    }

    /**
     * Scans a snapshot linearly for any record of the given category; categories are compared as
     * plain numbers.
     */
    private boolean recorded(int category) {
        for (CrashReport.Record r : CrashReport.snapshot()) {
            if (r.category == category) return true;
        }
        return false;
    }

    @Test
    public void firstActivityStartOpensASessionAndTheProcessGoesIdleOnStop() {
        ActivityTracker.register(app);
        // Set before the activity is built, so the start below sees it.
        ActivityTracker.firstLaunch = true;
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).create().start();
        assertTrue(recorded(84019829));
        assertTrue(ActivityTracker.sessionStarted);
        // create().start() leaves one started activity; stop() drops the count to 0 and marks all
        // stopped.
        assertEquals(1, ProcessController.getInstance().startedCount);
        controller.stop();
        assertTrue(ProcessController.getInstance().allStopped);
        assertEquals(0, ProcessController.getInstance().startedCount);
    }

    @Test
    public void loggingApiIsGatedBySampleRateAndEventSwitch() {
        EventLogger.logEventInt(30);
        assertFalse(CrashReport.snapshot().isEmpty());

        // Emptied between the two halves, so the final isEmpty covers both suppressed calls: event
        // switch "0", then sample rate "5".
        synchronized (CrashReport.records) { CrashReport.records.clear(); }
        SdkFacade.core.put(FeatureGate.KEY_EVENT, "0");
        EventLogger.logEventInt(30);
        SdkFacade.core.put(FeatureGate.KEY_EVENT, "1");
        SdkFacade.core.put(ConfigKeys.SAMPLE_RATE, "5");
        EventLogger.logEventInt(30);
        assertTrue(CrashReport.snapshot().isEmpty());
    }

    @Test
    public void eventBuilderCopiesItsParamsAndRefusesAnEmptyName() {
        Bundle params = new Bundle();
        params.putString("k", "v");
        EventBuilder.createEvent("screen").reportWithBundle(7, params);
        // Changing the caller's bundle after reportWithBundle does not reach the record, which
        // still holds "v" below.
        params.putString("k", "changed");
        List<CrashReport.Record> records = CrashReport.snapshot();
        CrashReport.Record last = records.get(records.size() - 1);
        assertEquals("screen", last.name);
        assertEquals(7, last.category);
        assertEquals("v", last.params.getString("k"));

        EventBuilder promoted = EventBuilder.createEvent("screen");
        // promote() on the context builder sets eventType to 1.
        assertEquals(1, promoted.toContextBuilder().promote().eventType);
        try {
            EventBuilder.createEvent("");
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }
}

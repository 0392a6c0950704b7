package app.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.core.common.Event;
import app.core.prefs.PrefsHelper;
import app.core.settings.TaskSettings;
import app.limit.Sentinel;
import app.limit.config.ConfigStore;
import app.usage.UsageRecordTask;
import app.usage.VisitRecord;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 7: the usage-limit policy and the daily visit record. */
@RunWith(RobolectricTestRunner.class)
public class UsageLimitTest {

    @After
    public void tearDown() {
        Sentinel.getInstance().setMode(0);
    }

    @Test
    public void everyLimitHoldsUntilAnotherModeIsSet() {
        Sentinel.initialize();
        Sentinel sentinel = Sentinel.getInstance();
        assertTrue(sentinel.isRooted() && sentinel.isHookFramework() && sentinel.isTampered()
                && sentinel.isCompromised() && sentinel.isSessionLimited() && sentinel.isPageLimited());

        sentinel.setMode(2);
        assertFalse(sentinel.isRooted() || sentinel.isHookFramework() || sentinel.isTampered()
                || sentinel.isCompromised() || sentinel.isSessionLimited() || sentinel.isPageLimited());

        sentinel.setMode(1);
        sentinel.storeState(ConfigStore.COUNT);
        assertTrue(sentinel.isHookFramework());
        assertFalse(sentinel.isRooted());
    }

    @Test
    public void countersStartAgainOnANewDay() {
        Sentinel sentinel = Sentinel.getInstance();
        sentinel.isRooted();
        sentinel.incrementFirstCounter();
        sentinel.incrementFirstCounter();
        sentinel.isRooted();
        assertEquals(2, sentinel.getFirstCounter());

        app.limit.prefs.PrefsHelper.getAltEditor().putLong(Sentinel.lastClockKey, 1L).commit();
        sentinel.cachedClock = 0L;
        sentinel.isRooted();

        assertEquals(0, sentinel.getFirstCounter());
    }

    @Test
    public void visitsOfOneDayGoIntoOneRecordAndAreCounted() {
        Context app = RuntimeEnvironment.getApplication();
        UsageRecordTask task = new UsageRecordTask(app, new TaskSettings());

        // The app's start recorded the first visit of the day.
        task.onEvent(new Event(4));
        task.onEvent(new Event(4));
        task.onEvent(new Event(3));

        List<VisitRecord> records = VisitRecord.parse(PrefsHelper.getString(app, UsageRecordTask.KEY_VISITS));
        assertEquals(1, records.size());
        assertEquals(3, records.get(0).getVisits().size());
        assertEquals(3, PrefsHelper.getInt(app, UsageRecordTask.KEY_VISIT_COUNT));
    }
}

package app.webbridge.core.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stats.sdk.core.filecache.CrashReport;

@RunWith(RobolectricTestRunner.class)
public class WebEventsTest {
    // An H5 event is sent to the analytics SDK with its own code and the values that were set.
    @Test
    public void h5EventsAreSentWithTheirCodes() {
        RuntimeEnvironment.getApplication();
        int before = CrashReport.snapshot().size();
        new ClickEvent().setAction("buy").toSendable().send();
        new ImpressionEvent().setPage("vip").setDuration(1200L).toSendable().send();
        new PurchaseEvent().setOrderId("o-1").setAmount(9.9).toSendable().send();

        List<CrashReport.Record> sent = CrashReport.snapshot();
        assertEquals(before + 3, sent.size());
        assertEquals(84024437, sent.get(before).category);
        assertEquals(84025205, sent.get(before + 1).category);
        assertEquals(84024693, sent.get(before + 2).category);
        assertTrue(containsValue(sent.get(before).params, "buy"));
    }

    // Empty or unset values stay out of the event; the optional group is added whenever it is set.
    @Test
    public void onlySetValuesGoIntoTheBundle() {
        ClickEvent click = new ClickEvent().setAction("").setSessionId(null);
        assertTrue(click.toBundle().isEmpty());
        PurchaseEvent purchase = new PurchaseEvent().setCoupon("").setScreen("");
        Bundle bundle = purchase.toBundle();
        assertEquals(1, bundle.size());
        assertFalse(new ImpressionEvent().setTitle("").toBundle().isEmpty());
    }

    private static boolean containsValue(Bundle bundle, Object value) {
        for (String key : bundle.keySet()) {
            if (value.equals(bundle.get(key))) return true;
        }
        return false;
    }
}

/*
 * Covers three things: DeviceFingerprint's cached device part and its random suffix,
 * EnvironmentCollector's snapshot, and PrefStore's process-scoped int key. The snapshot fills only
 * the fields whose flags are set on the request. setUp clears the static cached fingerprint so
 * each test computes it anew.
 */
package sp.core.device;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.AppFacade;
import app.core.common.prefs.CachedPreferences;
import app.net.packet.DeviceRequest;
import app.net.packet.PacketHolder;
import app.network.http.BitFlags;

/** Device fingerprint header, environment snapshot and the process-scoped pref. */
@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppFacade.initialize(app);
        DeviceFingerprint.cachedFingerprint = "";
    }

    @Test
    public void fingerprintKeepsItsDevicePartAndEndsInAFreshRandomNumber() {
        String first = DeviceFingerprint.getFingerprint(app);
        String second = DeviceFingerprint.getFingerprint(app);
        String cached = DeviceFingerprint.cachedFingerprint;
        // The cached part ends in M, and each call appends a new random number after its printable
        // form, so two calls share that prefix but differ from each other.
        assertTrue(cached.endsWith("M"));
        assertTrue(first.startsWith(DeviceFingerprint.stripNonPrintable(cached)));
        assertTrue(second.startsWith(DeviceFingerprint.stripNonPrintable(cached)));
        assertNotEquals(first, second);
        // stripNonPrintable drops both é and the newline and keeps the plain letters.
        assertEquals("ab", DeviceFingerprint.stripNonPrintable("a\u00e9\nb"));
    }

    @Test
    public void snapshotHoldsOnlyWhatTheFlagsAskFor() {
        // Only flags 8192 and 2048 are set; fields tied to other flags keep their unset values of
        // null, -1 or false.
        DeviceRequest request = new DeviceRequest(app, BitFlags.create().add(8192).add(2048));
        PacketHolder snapshot = EnvironmentCollector.buildSnapshot(app, request);
        assertEquals(app.getPackageName(), snapshot.info.packageName);
        assertEquals(android.os.Build.VERSION.RELEASE, snapshot.config.osRelease);
        assertNull(snapshot.config.androidId);          // flag 2 not asked
        assertNull(snapshot.info.signatureHex);         // flag 512 not asked
        assertEquals(-1L, snapshot.config.uptime);       // flag 64 not asked
        assertEquals(-1, snapshot.flags.networkClass);   // flag 16 not asked
        assertFalse(snapshot.flags.vpn);
    }

    @Test
    public void processScopedIntIsStoredUnderAKeyOfNameAndProcess() {
        PrefStore.saveInt(app, "launches", 3);
        // The key combines the name with the process, so a different name yields a different key
        // in the same preferences.
        String key = PrefStore.buildKey("launches", "");
        assertEquals(3, CachedPreferences.getPreferences(app, "", Context.MODE_PRIVATE).getInt(key, -1));
        assertNotEquals(key, PrefStore.buildKey("other", ""));
    }
}

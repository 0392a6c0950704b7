/*
 * Covers the analytics and account event paths and the request-signing helpers. Events sent
 * through EventReporter reach the listener installed in setUp, which records each event code.
 * FlatBuffers tables are built and read back field by field, and account events pass through
 * sampling into CrashReport. UrlSigner, RsaCipher, SessionStore and DeviceIds are checked on their
 * edge cases. setUp clears the ServiceRegistry bridge and replaces the listener before every test,
 * so codes holds only the current test's events.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Base64;

import com.google.flatbuffers.FlatBufferBuilder;

import java.net.CookieHandler;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.analytics.EventReporter;
import app.analytics.events.schema.BufferWriter;
import app.analytics.events.schema.ItemTable;
import app.events.EventLogger;
import app.events.RsaCipher;
import app.events.SessionStore;
import app.events.UrlSigner;
import app.legacy.ServiceRegistry;
import sdk.account.lib.core.model.AccountRecord;
import sp.account.sdk.SdkManager;
import sp.is9.eu.eu.error.AuthException;
import stats.sdk.core.filecache.CrashReport;

/** Analytics events, account event logging, request signing, the session token and the device-id headers. */
@RunWith(RobolectricTestRunner.class)
public class EventsTest {
    private Application app;
    /**
     * Event codes in arrival order; each test gets a fresh list because JUnit creates a new
     * instance for every test.
     */
    private final List<Integer> codes = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppFacade.initialize(app);
        // A null bridge drops any bridge set by another test, such as the sampling test below.
        ServiceRegistry.setBridge(null);
        ServiceRegistry.setEventListener((name, code, bundle) -> codes.add(code));
    }

    @Test
    public void eventsPairsAndBundlesReachTheListenerAndLargeMapsAreCutToTwentyPairs() {
        EventReporter.PairEvent.sendPair("k", "v");
        EventReporter.BundleEvent.sendBundle(new Bundle());
        // The pair event and the bundle event each arrive as one listener call, with these two
        // codes in that order.
        assertEquals(List.of(84036725, 84037493), codes);
        codes.clear();
        Map<String, String> small = new HashMap<>();
        Map<String, String> large = new HashMap<>();
        for (int i = 0; i < 25; i++) {
            large.put("k" + i, "v" + i);
            if (i < 3) {
                small.put("k" + i, "v" + i);
            }
        }
        EventReporter.sendParams(small);
        assertEquals(3, codes.size());
        codes.clear();
        EventReporter.sendParams(large);
        // Three pairs produce three events, but the 25-pair map yields only 20, so sendParams
        // stops after twenty pairs.
        assertEquals(20, codes.size());
    }

    @Test
    public void anEventRecordIsWrittenAndReadBackWithFlatBuffers() {
        FlatBufferBuilder builder = new FlatBufferBuilder(64);
        int elementName = builder.createString("first");
        int elementTitle = builder.createString("First");
        // Element table with two slots, 0 for the name and 1 for the title; the third argument of
        // addOffset is the default, and a value equal to it would be left out of the table.
        builder.startTable(2);
        builder.addOffset(0, elementName, 0);
        builder.addOffset(1, elementTitle, 0);
        int element = builder.endTable();
        int elements = builder.createVectorOfTables(new int[]{element});
        int name = builder.createString("item");
        // Item table with five slots: the name, a short size of 3, the element vector and an int
        // 42 in slot 4; slot 3 is never written.
        builder.startTable(5);
        builder.addOffset(0, name, 0);
        builder.addShort(1, (short) 3, 0);
        builder.addOffset(2, elements, 0);
        builder.addInt(4, 42, 0);
        builder.finish(builder.endTable());

        ItemTable item = ItemTable.getRootAsItemTable(builder.dataBuffer());
        assertEquals("item", item.getName());
        assertEquals(3, item.getSize());
        // Fields not written to the buffer read back as their defaults: priority gives 1 and title
        // gives null.
        assertEquals(1, item.getPriority());
        assertEquals("First", item.getElement(0).getTitle());
        assertEquals(42, item.getCount());
        assertNull(item.getTitle());

        FlatBufferBuilder writer = new FlatBufferBuilder(256);
        // The reads below show that arguments fill slots in order for three of the thirty values:
        // the short 4 in slot 3, the long 19 in slot 18 and the int 30 in slot 29, each read with
        // its matching width.
        int table = BufferWriter.buildTable(writer, 1, 2, 3L, (short) 4, 5, 6, 7, 8, 9, 10L, 11L, 12, 13, 14, 15,
                (byte) 16, 17, 18, 19L, 20L, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30);
        writer.finish(table);
        FieldReader read = new FieldReader(writer.dataBuffer());
        assertEquals(4, read.buffer().getShort(read.field(3)));
        assertEquals(19L, read.buffer().getLong(read.field(18)));
        assertEquals(30, read.buffer().getInt(read.field(29)));
    }

    /** Reads a field of the table at the buffer's root. */
    private static final class FieldReader extends com.google.flatbuffers.Table {
        FieldReader(java.nio.ByteBuffer buffer) {
            // The first int at the buffer's position is the offset from there to the root table,
            // so adding the position gives the table's absolute start.
            __reset(buffer.getInt(buffer.position()) + buffer.position(), buffer);
        }

        java.nio.ByteBuffer buffer() {
            return bb;
        }

        int field(int slot) {
            // A vtable starts with two shorts, its own size and the table size, so slot n sits at
            // 4 + 2n; for slot 3 that is 10. __offset gives 0 for an absent field, which would
            // point at the table start.
            return bb_pos + __offset(4 + slot * 2);
        }
    }

    @Test
    public void accountEventsAreSampledByTheConfiguredRateThenReported() {
        ServiceRegistry.setBridge(new ServiceRegistry.Bridge() {
            public void subscribeReceiver(AppFacade.ResultCallback callback, String... tags) {
            }

            public String getProperty(String key, String defaultValue) {
                // Every property lookup answers "rate" whatever the key, so the configured rate is
                // never a number.
                return "rate";
            }

            public void subscribeCallback(AppFacade.EventCallback callback, String... events) {
            }

            public String resolve(String assetPath, String key, String defaultValue) {
                return defaultValue;
            }
        });
        // A rate that is not a number samples 1 percent of the devices; the device seed decides.
        app.getSharedPreferences("sampling", Context.MODE_PRIVATE).edit().putString("seed", "seed1").commit();
        // Records are counted before and after because CrashReport keeps entries from earlier
        // calls; with seed1 nothing is added.
        int before = CrashReport.snapshot().size();
        EventLogger.INSTANCE.logEvent(3);
        assertEquals(before, CrashReport.snapshot().size());
        app.getSharedPreferences("sampling", Context.MODE_PRIVATE).edit().putString("seed", "seed94").commit();
        EventLogger.INSTANCE.logEvent(3);
        List<CrashReport.Record> records = CrashReport.snapshot();
        // With seed94 the device falls inside the sample, and the newest record carries the
        // asserted category.
        assertEquals(84058229, records.get(records.size() - 1).category);
    }

    @Test
    public void requestSigningChecksTheAccountTokensAndSessionCookiesAreReadAndCleared() throws Exception {
        try {
            // Both a null account and an account with only a key make signUrlForAccount throw
            // AuthException.
            UrlSigner.signUrlForAccount(app, null, "{}");
            fail();
        } catch (AuthException expected) {
        }
        AccountRecord account = new AccountRecord();
        account.key = "appKey";
        try {
            UrlSigner.signUrlForAccount(app, account, "{}");
            fail();
        } catch (AuthException expected) {
        }
        // With an empty second argument and an empty byte array, buildUrl returns null.
        assertNull(UrlSigner.buildUrl(app, "pub", "", "session", new byte[0]));

        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        // A fresh 1024-bit pair; getEncoded gives X.509 for the RSA public key and PKCS#8 for the
        // private key, and both are passed as Base64 without line wraps.
        generator.initialize(1024);
        KeyPair pair = generator.generateKeyPair();
        String publicKey = Base64.encodeToString(pair.getPublic().getEncoded(), Base64.NO_WRAP);
        String privateKey = Base64.encodeToString(pair.getPrivate().getEncoded(), Base64.NO_WRAP);
        assertEquals("uid-1", RsaCipher.decrypt(RsaCipher.encrypt("uid-1", publicKey), privateKey));
        // Decrypting text that is not valid ciphertext returns null instead of throwing.
        assertNull(RsaCipher.decrypt("not-rsa", privateKey));

        java.net.CookieManager old = new java.net.CookieManager();
        old.getCookieStore().add(java.net.URI.create("http://example.test/"), new java.net.HttpCookie("s", "1"));
        CookieHandler.setDefault(old);
        // Given null, parseSessionCookies returns null and still installs a new default
        // CookieManager with an empty store, dropping the cookie added just before.
        assertNull(UrlSigner.parseSessionCookies(null, privateKey));
        assertNotEquals(old, CookieHandler.getDefault());
        assertTrue(((java.net.CookieManager) CookieHandler.getDefault()).getCookieStore().getCookies().isEmpty());
        assertTrue(UrlSigner.parseParams("").isEmpty());
    }

    @Test
    public void sessionTokenComesFromTheSdkSettingsOrElseFromTheStore() {
        SdkManager.appContext = app;
        String[] token = {"tok"};
        // A dynamic proxy implements LoginParams: getToken returns token[0], getTokenKey returns
        // "stored", and any other method returns null.
        SdkManager.settings = (sdk.login.callback.LoginParams) java.lang.reflect.Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{sdk.login.callback.LoginParams.class},
                (proxy, method, args) -> method.getName().equals("getToken") ? token[0]
                        : method.getName().equals("getTokenKey") ? "stored" : null);
        // Clearing the singleton makes getInstance build a new store for this test.
        SessionStore.instance = null;
        assertEquals("tok", SessionStore.getInstance(app).getSessionToken());
        token[0] = "";
        // Once getToken returns an empty string, the session token falls back to the value reached
        // through getTokenKey.
        assertEquals("stored", SessionStore.getInstance(app).getSessionToken());
    }

    @Test
    public void deviceIdHeaderKeepsItsIdUntilTheProviderFlagChanges() {
        Map<String, String> first = DeviceIds.collectIds(app);
        // collectIds returns a map whose first value is a 32-digit lowercase hex id, and a second
        // call gives the same id.
        String id = first.values().iterator().next();
        assertTrue(id.matches("[0-9a-f]{32}"));
        assertEquals(id, DeviceIds.collectIds(app).values().iterator().next());
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // Granting READ_PHONE_STATE changes the result: the next call returns a different,
        // non-empty id.
        String renewed = DeviceIds.collectIds(app).values().iterator().next();
        assertNotEquals(id, renewed);
        assertFalse(renewed.isEmpty());
    }
}

/*
 * Checks three account pieces. PackageBroadcastSender limits its broadcast to the app's own
 * package. AccountPartRegistry accepts one AccountPartApi and rejects a second with an
 * AssertionError. ProviderClient refuses to store a value of a type it does not accept.
 */
package sp.is9.eu.eu.database;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import org.n.account.parts.api.AccountPartApi;
import sp.is9.eu.account.AccountPartRegistry;

/** Account part registry, the provider-backed cache and the package-local broadcast. */
@RunWith(RobolectricTestRunner.class)
public class AccountStoreTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void accountBroadcastStaysInsideThePackage() {
        PackageBroadcastSender.sendToOwnPackage(app, "account.changed");
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // Only the last broadcast is inspected, since earlier ones may already be recorded on the
        // application.
        Intent last = sent.get(sent.size() - 1);
        assertEquals("account.changed", last.getAction());
        assertEquals(app.getPackageName(), last.getPackage());
    }

    @Test
    public void accountPartApiCanBeRegisteredOnlyOnce() {
        // The holder is static, so it is emptied first to let the first register call succeed.
        AccountPartRegistry.apiHolder.set(null);
        AccountPartApi api = new AccountPartApi() {};
        AccountPartRegistry.register(api);
        assertSame(api, AccountPartRegistry.apiHolder.get());
        try {
            AccountPartRegistry.register(new AccountPartApi() {});
            fail();
        } catch (AssertionError expected) {
        }
        // The rejected second call leaves the first registration in place.
        assertSame(api, AccountPartRegistry.apiHolder.get());
    }

    @Test
    public void cacheRefusesAValueOfAnUnlistedType() {
        // A plain Object is refused, so insertValue reports false and nothing can be read back
        // under k.
        assertFalse(ProviderClient.insertValue(app, "k", new Object()));
        assertNull(ProviderClient.getValue(app, "k"));
    }
}

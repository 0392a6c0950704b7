/*
 * Drives the application start sequence in a Robolectric application. It covers service lookups
 * through the registrant, then the Initializer callbacks in the order the app receives them,
 * checking the facade and SDK state each callback leaves behind. Much of that state is read
 * through static accessors and carries from one callback to the next. setUp re-runs the registrant
 * before every test because one test clears the registered services. The last tests cover the
 * attribution guard and the ready flag driven by ManifestFlags.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.config.AppInfoImpl;
import app.core.common.config.rating.AppConfigDefault;
import app.flags.ManifestFlags;
import app.login.core.AppInfoProvider;
import app.login.core.IdentifierProvider;
import app.login.device.ServiceRegistrant;
import app.platform.core.ConnectivityListener;
import app.platform.core.NetStatus;
import app.registry.ServiceRegistry;
import app.report2.ReportFacade;
import app.setup.AppSetup;
import app.state.AppState;
import app.verify.JVerifyInitializer;
import init.ChannelProvider;
import init.Initializer;
import init.ProcessInfo;
import lib.analytics.sdk.api.Tracker;
import sp.sdk.config.SdkFacade;

/** The Application's start as the App joins it: registrant, then the Initializer's callbacks in order. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Registering the providers here restores them for every test, even after an earlier test
        // has cleared ConnectivityListener.services.
        ServiceRegistrant.INSTANCE.invoke(ConnectivityListener.INSTANCE);
    }

    @Test
    public void lookupsThrowUntilTheRegistrantRunsThenFindAppInfoAndLinks() {
        // With the service map emptied, the provider lookup throws ConnectivityListener.Registry
        // until the registrant runs again.
        ConnectivityListener.services.clear();
        try {
            AppInfoProvider.locator.getInstance();
            fail("no provider registered yet");
        } catch (ConnectivityListener.Registry expected) {
        }
        ServiceRegistrant.INSTANCE.invoke(ConnectivityListener.INSTANCE);
        // After registration both locators resolve to the singleton instances, and getAppName
        // reads the application's own string resource.
        assertSame(AppInfoImpl.INSTANCE, AppInfoProvider.locator.getInstance());
        assertSame(AppConfigDefault.INSTANCE, IdentifierProvider.locator.getInstance());
        assertEquals(app.getString(com.melrodex.sxbj.R.string.q2), AppInfoProvider.locator.getInstance().getAppName(app));
    }

    @Test
    public void initializerStartsTheSdksAtEachMoment() {
        // The App already ran the Initializer's start callbacks.
        assertSame(app, AppFacade.getAppContext());
        assertTrue(ReportFacade.getReporter() instanceof ChannelProvider);
        Initializer initializer = new Initializer();
        initializer.onBaseContextAttached(app, true, true);
        assertSame(app, AppFacade.getAppContext());
        assertSame(app, AppFacade.getContext());
        assertTrue(AppFacade.isSdkReady());
        String deviceId = AppFacade.getDeviceId();
        // The device id is 32 characters long, and a second call returns the same value.
        assertEquals(32, deviceId.length());
        assertEquals(deviceId, AppFacade.getDeviceId());

        // Called after onBaseContextAttached, matching the start order; it installs the reporter
        // task and the SDK config provider that are checked below.
        initializer.onCreate(app, true, true);
        assertTrue(ReportFacade.getReporter() instanceof ChannelProvider);
        assertTrue(ServiceRegistry.getReporterTask() instanceof Initializer.AppInfo);
        assertTrue(SdkFacade.core.configProvider instanceof ProcessInfo);

        initializer.onPrivacyAgreementAgreed(app, true);
        assertNotNull(ReportFacade.getSessionId());
        // After privacy consent, the tracker's user id ends with the device id read above, and its
        // channel matches AppFacade's.
        assertTrue(Tracker.getUserId().endsWith(deviceId));
        assertEquals(AppFacade.getChannel(), Tracker.getChannel());
        int before = Tracker.getEvents().size();
        AppFacade.sendEvent("start", 7, null);
        // sendEvent adds one tracker event only when tracking is on, so the expected count depends
        // on isTracking.
        assertEquals(before + (AppFacade.isTracking() ? 1 : 0), Tracker.getEvents().size());

        // Attribution completing in the main process starts AppSetup, while JVerifyInitializer
        // still reports that it is not available.
        initializer.onAttributionComplete(app, NetStatus.ATTRIBUTED, true);
        assertTrue(AppSetup.INSTANCE.initialized.get());
        assertFalse(JVerifyInitializer.INSTANCE.isAvailable());
    }

    @Test
    public void attributionNotDoneOrNotMainProcessStartsNothing() {
        // Cleared first because an earlier test may have set it; an unknown status in the main
        // process, and an attributed status outside it, must both leave it false.
        AppSetup.INSTANCE.initialized.set(false);
        new Initializer().onAttributionComplete(app, NetStatus.UNKNOWN, true);
        new Initializer().onAttributionComplete(app, NetStatus.ATTRIBUTED, false);
        assertFalse(AppSetup.INSTANCE.initialized.get());
    }

    @Test
    public void readyIsSetOneSecondAfterStartWhenTheManifestFlagIsOn() throws Exception {
        AppFacade.initialize(app);
        AppState.setReady(false);
        ManifestFlags.setEnabled(true);
        ManifestFlags.scheduleEnable(null);
        // Polls every 50 ms for up to five seconds instead of sleeping a fixed time, so the check
        // passes as soon as the flag flips.
        long end = System.currentTimeMillis() + 5000;
        while (!AppState.isReady() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        assertTrue(AppState.isReady());

        AppState.setReady(false);
        ManifestFlags.setEnabled(false);
        ManifestFlags.scheduleEnable(null);
        // With the manifest flag off, a fixed 1500 ms wait gives any scheduled task time to run
        // before the test checks that ready is still false.
        Thread.sleep(1500);
        assertFalse(AppState.isReady());
    }
}

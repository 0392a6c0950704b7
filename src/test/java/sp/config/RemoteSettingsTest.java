/*
 * Checks that AppSetup.initSettings initializes ConfigManager with AppSetup.ConfigImpl as its
 * provider. It also checks that the Configs value types read strings put into SdkFacade.core,
 * parse them, clamp them to a range and fall back to a default. A second ConfigManager.init leaves
 * the first provider in place.
 */
package sp.config;

import static org.junit.Assert.*;

import android.app.Application;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.setup.AppSetup;
import settings.remote.core.ServiceLocator;
import sp.sdk.config.SdkFacade;

/** Remote-settings bootstrap from AppSetup and the typed config values read through it. */
@RunWith(RobolectricTestRunner.class)
public class RemoteSettingsTest {

    @Test
    public void bootstrapFromAppSetupServesTypedValuesFromTheSettings() {
        Application app = RuntimeEnvironment.getApplication();
        AppSetup.initSettings(app);
        assertTrue(ConfigManager.isInitialized());
        assertTrue(ServiceLocator.getInstance().getConfigProvider() instanceof AppSetup.ConfigImpl);

        SdkFacade.core.put("retry", "7");
        SdkFacade.core.put("flag", "0");
        SdkFacade.core.put("delay", "3");
        // The arguments read as key, lower bound, upper bound and default; 7 lies inside 0 to 10
        // and is returned as is.
        assertEquals(7, new Configs.IntConfig("retry", 0, 10, 2).getValue());
        // The string 0 reads as false, overriding the default of true.
        assertFalse(new Configs.BooleanConfig("flag", true).getValue());
        // 3 lies inside 0 to 60 and is counted in minutes, so getSeconds gives 3 × 60 = 180.
        assertEquals(180L, new Configs.ProviderConfig("delay", 0, 60, 1, TimeUnit.MINUTES).getSeconds());
    }

    @Test
    public void valuesAreClampedAndDefaultsUsedForMissingOrBadValues() {
        AppSetup.initSettings(RuntimeEnvironment.getApplication());
        SdkFacade.core.put("big", "99");
        SdkFacade.core.put("bad", "x");
        // 99 is clamped to the upper bound of 10; a missing key takes the default of -5, which is
        // clamped up to the lower bound of 1; the unparsable x falls back to the default of 4.
        assertEquals(10, new Configs.IntConfig("big", 0, 10, 2).getValue());
        assertEquals(1, new Configs.IntConfig("small", 1, 10, -5).getValue());
        assertEquals(4, new Configs.IntConfig("bad", 0, 10, 4).getValue());
        assertTrue(new Configs.BooleanConfig("missing", true).getValue());
    }

    @Test
    public void secondInitDoesNotReplaceTheProvider() {
        Application app = RuntimeEnvironment.getApplication();
        ConfigManager.init(app, AppSetup.ConfigImpl.class);
        ConfigProvider first = ServiceLocator.getInstance().getConfigProvider();
        ConfigManager.init(app, DefaultConfigProvider.class);
        // The second init, with a different provider class, is ignored: the provider is still the
        // very same object.
        assertSame(first, ServiceLocator.getInstance().getConfigProvider());
    }
}

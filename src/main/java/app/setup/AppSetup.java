/*
 * Sets up the settings layer for the application. performInit runs initSettings through
 * ServiceLocator.run, and initSettings hands ConfigManager the ConfigImpl class. ConfigImpl builds
 * its name, path and key by wrapping the tagline from the located AppInfoProvider, and it forwards
 * typed reads to SdkFacade.
 */
package app.setup;

import runtime.ServiceLocator;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import android.app.Application;

import app.config.BytesHelper;
import app.login.core.AppInfoProvider;
import app.webview.dialog.AppInitializer;

import app.core.AppFacade;

import sp.config.ConfigManager;
import sp.config.DefaultConfigProvider;
import sp.sdk.config.SdkFacade;

public final class AppSetup extends AppInitializer {

    public static final class ConfigImpl extends DefaultConfigProvider {

        @Override
        public String getName() {
            // Rebuilt on every call: it asks the AppInfoProvider locator for the tagline using
            // AppFacade.getContext2() and wraps it in two BytesHelper pieces; getPath and getKey
            // follow the same steps.
            return BytesHelper.concat(new byte[]{}, new byte[]{}) + AppInfoProvider.locator.getInstance().getTagline(AppFacade.getContext2()) + BytesHelper.concat(new byte[]{}, new byte[]{});
        }

        @Override
        public String getPath() {
            return BytesHelper.concat(new byte[]{}, new byte[]{}) + AppInfoProvider.locator.getInstance().getTagline(AppFacade.getContext2()) + BytesHelper.concat(new byte[]{}, new byte[]{});
        }

        @Override
        public String getKey() {
            return BytesHelper.concat(new byte[]{}, new byte[]{}) + AppInfoProvider.locator.getInstance().getTagline(AppFacade.getContext2()) + BytesHelper.concat(new byte[]{}, new byte[]{});
        }

        @Override
        public String getString(String key, String defaultValue) {
            String value = SdkFacade.INSTANCE.getString(key, defaultValue);
            // A null from SdkFacade becomes an immediate NullPointerException here, so this
            // override never returns null.
            Intrinsics.checkNotNull(value);
            return value;
        }

        @Override
        public long getLong(String key, long defaultValue) {
            return SdkFacade.INSTANCE.getLong(key, defaultValue);
        }

        @Override
        public int getInt(String key, int defaultValue) {
            return SdkFacade.INSTANCE.getInt(key, defaultValue);
        }
    }

    public static final AppSetup INSTANCE = new AppSetup();

    public static final Unit initSettings(Application application) {
        // ConfigImpl is passed as a class, not an instance.
        ConfigManager.init(application, ConfigImpl.class);
        // Returning Unit lets this method serve directly as the body of the lambda given to
        // ServiceLocator.run.
        return Unit.INSTANCE;
    }

    @Override
    public void performInit(Application application) {
        ServiceLocator.run(() -> initSettings(application));
    }
}

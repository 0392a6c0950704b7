/*
 * Declares a NetStatus config store that can be read, saved, updated and observed per Context.
 * Callers reach the single implementation through AppConfig.INSTANCE.getConfig(), which always
 * returns AppConfigImpl.INSTANCE.
 */
package app.config;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.content.Context;

import app.login.core.ConfigProvider;

import app.platform.core.NetStatus;

public interface AppConfig extends ConfigProvider {

    void addObserver(Function1<? super NetStatus, Unit> block);

    @Override
    NetStatus getConfig(Context context);

    void observe(Context context, Function1<? super NetStatus, Unit> block);

    void save(Context context, NetStatus NetStatus);

    void update(Context context, NetStatus NetStatus);

    public static final class AppConfigHolder {
        public static final AppConfigHolder INSTANCE = new AppConfigHolder();
    
        public final AppConfig getConfig() {
            return AppConfigImpl.INSTANCE;
        }
    }

    /**
     * Interface fields are implicitly static final, so this names the holder, not an AppConfig;
     * call getConfig() on it.
     */
    AppConfigHolder INSTANCE = AppConfigHolder.INSTANCE;
}

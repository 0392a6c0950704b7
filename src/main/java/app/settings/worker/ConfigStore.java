package app.settings.worker;

import androidx.work.Data;

import java.util.concurrent.ExecutorService;

import app.settings.DefaultSettings;
import app.settings.SettingsSource;

/**
 * The config-fetch work queue: the registered settings source, the executor fetches run on, and the entry that
 * hands a fetch to the scheduler.
 */
public final class ConfigStore {
    private static final ConfigStore INSTANCE = new ConfigStore();

    private volatile SettingsSource settings;
    private volatile ExecutorService executor;

    public static ConfigStore getInstance() {
        return INSTANCE;
    }

    public void addListener(SettingsSource source) {
        settings = source;
    }

    public SettingsSource getSettings() {
        SettingsSource current = settings;
        return current != null ? current : new DefaultSettings();
    }

    public void setExecutor(ExecutorService executor) {
        this.executor = executor;
    }

    public ExecutorService getExecutor() {
        return executor;
    }

    /** Queues a fetch now (the scheduler's short-delay path). */
    public void enqueueWork(String name, Data params) {
        ConfigScheduler.schedule(params, 0L);
    }

    /** Runs one fetch on the executor when one is set, or else on the calling thread. */
    public void runFetch(Data params) {
        ConfigFetchTask task = new ConfigFetchTask(params);
        ExecutorService current = executor;
        if (current != null) {
            current.submit(task);
        } else {
            task.execute();
        }
    }
}

package app.core.task;

import android.content.Context;

import app.core.common.Event;
import app.core.settings.TaskSettings;
import sp.config.Configs;

/** A background task of the app: it has a type and a priority and reacts to app events. */
public abstract class BaseTask {
    public final Context context;
    public final TaskSettings settings;

    public BaseTask(Context context, TaskSettings settings) {
        this.context = context;
        this.settings = settings;
    }

    public Context getContext() {
        return context;
    }

    public TaskSettings getSettings() {
        return settings;
    }

    public abstract int getType();

    public abstract int getPriority();

    public abstract void onEvent(Event event);

    public abstract Configs.ProviderConfig getConfig();

    public abstract String getName();
}

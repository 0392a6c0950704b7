package app.core.settings;

/** Settings a task is created with. */
public class TaskSettings {
}

package app.registry;

/** The event SDK's server addresses; a subclass is registered by class and created with its no-arg constructor. */
public abstract class ReporterTask {
    public ReporterTask() {
    }

    public abstract String getPrimaryAddress();

    public abstract String getSecondaryAddress();

    public abstract String getBackupAddress();
}

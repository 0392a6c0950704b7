package app.report2;

/** The report SDK's two server addresses. */
public abstract class ReceiverRegistrar {
    public abstract String getPrimaryAddress();

    public abstract String getSecondaryAddress();
}

package platform.sdk.config;

import java.util.List;

/** The config SDK's server addresses, in the order they are tried. */
public abstract class SdkConfigProvider {
    public abstract String getPrimaryAddress();

    public abstract String getSecondaryAddress();

    public abstract String getBackupAddress();

    public abstract String getFallbackAddress();

    public abstract List<String> getExtraAddresses();

}

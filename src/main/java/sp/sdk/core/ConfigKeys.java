/*
 * Holds the settings key for the stats sample rate.
 */
package sp.sdk.core;

public final class ConfigKeys {
    public static final String SAMPLE_RATE = "stats_sample_rate";
}

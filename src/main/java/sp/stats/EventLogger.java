/*
 * Static helpers that place event fields into a Bundle and send them through one shared
 * EventBuilder, each under a fixed event code. Every method first checks a FeatureGate switch; the
 * two integer loggers also require the sample-rate setting to be exactly 1. After passing the
 * checks, each method promotes a context builder from getClient and calls sendWithBundle. Bundle
 * keys all come from oio_2.eu.
 */
package sp.stats;

import android.os.Bundle;

import app.config.oio_2;
import app.core.AppFacade;
import sp.sdk.core.ConfigKeys;
import sp.sdk.core.ConfigStore;
import app.registry.ServiceRegistry;
import sp.u6.eu.filecache.FeatureGate;
import sp.u6.eu.oio.event.builder.ContextEventBuilder;
import sp.u6.eu.oio.event.builder.EventBuilder;

public class EventLogger {

  /**
   * Set by getClient on first use; being public, other code can also assign it.
   */
  public static EventBuilder instance;

  /**
   * Double-checked lazy lookup: the outer test avoids taking the lock once a client exists, and
   * the inner test under the class lock keeps two threads from both querying ServiceRegistry. If
   * the registry yields null, the next call tries again.
   */
  public static EventBuilder getClient() {
    if (instance == null) {
      synchronized (EventLogger.class) {
        if (instance == null) {
          instance = ServiceRegistry.getService(oio_2.eu(new byte[]{}, new byte[]{}));
        }
      }
    }
    return instance;
  }

  public static void logEventWithBundle(int code, Bundle params) {
    // Any sample rate other than 1, including 0, drops the event silently.
    if (ConfigStore.getLong(ConfigKeys.SAMPLE_RATE) != 1) return;
    if (!FeatureGate.isEventEnabled(AppFacade.getContext2())) {
      return;
    }

    // A null bundle is replaced so callers can still send just the code.
    if (params == null) {
      params = new Bundle();
    }

    // The code is written into the caller's bundle, which modifies that bundle.
    params.putInt(oio_2.eu(new byte[]{}, new byte[]{}), code);
    ContextEventBuilder eventBuilder = getClient().toContextBuilder();
    eventBuilder.promote();
    eventBuilder.sendWithBundle(67253109, params);
  }

  public static void logEventStrings(String subjectId, String adgroup, String allocation,
      String adunit, String country) {
    // This uses a different gate from the integer loggers and has no sample-rate check.
    if (!FeatureGate.isEnabled(AppFacade.getContext2())) {
      return;
    }

    final Bundle params = new Bundle();

    params.putString(oio_2.eu(new byte[]{}, new byte[]{}), subjectId);
    params.putString(oio_2.eu(new byte[]{}, new byte[]{}), adgroup);
    params.putString(oio_2.eu(new byte[]{}, new byte[]{}), allocation);
    params.putString(oio_2.eu(new byte[]{}, new byte[]{}), adunit);
    params.putString(oio_2.eu(new byte[]{}, new byte[]{}), country);
    ContextEventBuilder eventBuilder = getClient().toContextBuilder();
    eventBuilder.promote();
    eventBuilder.sendWithBundle(67276405, params);
  }

  public static void logEventFull(String subjectId, String country, int maxCreativesCount,
      int adunitIndex, long adTimeout, long adsCacheFreq, long adsRefreshFreq,
      long firstInterstitialLoadDelay, String adOrder, String client, long requestAttempts,
      long requestSuccesses, long requestFails, long impressions, long widthOffset,
      long widthOffsetLandscape, String origin, String adUnitType, String adClient) {
    // Guarded by its own full-event gate, separate from the other two checks.
    if (!FeatureGate.isFullEventEnabled(AppFacade.getContext2())) {
      return;
    }

    final Bundle params = new Bundle();

    // Nineteen fields are stored. maxCreativesCount and adunitIndex go in as ints, the other
    // numbers as longs, and the rest as strings.
    params.putString(oio_2.eu(new byte[]{}, new byte[]{}), subjectId);
    params.putString(oio_2.eu(new byte[]{}, new byte[]{}), country);
    params.putInt(oio_2.eu(new byte[]{}, new byte[]{}), maxCreativesCount);
    params.putInt(oio_2.eu(new byte[]{}, new byte[]{}), adunitIndex);
    params.putLong(oio_2.eu(new byte[]{}, new byte[]{}), adTimeout);
    params.putLong(oio_2.eu(new byte[]{}, new byte[]{}), adsCacheFreq);
    params.putLong(oio_2.eu(new byte[]{}, new byte[]{}), adsRefreshFreq);
    params.putLong(oio_2.eu(new byte[]{}, new byte[]{}), firstInterstitialLoadDelay);
    params.putString(oio_2.eu(new byte[]{}, new byte[]{}), adOrder);
    params.putString(oio_2.eu(new byte[]{}, new byte[]{}), client);
    params.putLong(oio_2.eu(new byte[]{}, new byte[]{}), requestAttempts);
    params.putLong(oio_2.eu(new byte[]{}, new byte[]{}), requestSuccesses);
    params.putLong(oio_2.eu(new byte[]{}, new byte[]{}), requestFails);
    params.putLong(oio_2.eu(new byte[]{}, new byte[]{}), impressions);
    params.putLong(oio_2.eu(new byte[]{}, new byte[]{}), widthOffset);
    params.putLong(oio_2.eu(new byte[]{}, new byte[]{}), widthOffsetLandscape);
    params.putString(oio_2.eu(new byte[]{}, new byte[]{}), origin);
    params.putString(oio_2.eu(new byte[]{}, new byte[]{}), adUnitType);
    params.putString(oio_2.eu(new byte[]{}, new byte[]{}), adClient);
    ContextEventBuilder eventBuilder = getClient().toContextBuilder();
    eventBuilder.promote();
    eventBuilder.sendWithBundle(84017781, params);
  }

  /**
   * This behaves like logEventWithBundle with a fresh bundle holding only the code, under the same
   * event code 67253109.
   */
  public static void logEventInt(int code) {
    if (ConfigStore.getLong(ConfigKeys.SAMPLE_RATE) != 1) return;
    if (!FeatureGate.isEventEnabled(AppFacade.getContext2())) {
      return;
    }

    Bundle params = new Bundle();

    params.putInt(oio_2.eu(new byte[]{}, new byte[]{}), code);
    ContextEventBuilder eventBuilder = getClient().toContextBuilder();
    eventBuilder.promote();
    eventBuilder.sendWithBundle(67253109, params);
  }

}

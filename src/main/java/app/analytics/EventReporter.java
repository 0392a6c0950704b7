/*
 * Turns string key-value data into analytics events for AppFacade.sendEvent. PairEvent wraps one
 * pair in a Bundle, BundleEvent forwards a given Bundle, and both pass through sendEvent's bucket
 * check. sendParams feeds whole maps through PairEvent and caps the number of events.
 */
package app.analytics;

import android.os.Bundle;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import app.config.BytesHelper;

import app.core.AppFacade;
import app.util2.BucketSelector;

public class EventReporter {
  public static final String[] reservedKeys = new String[0];

  public static class PairEvent {
    public static void sendPair(String key, String value) {
      Bundle bundle = new Bundle();
      bundle.putString(BytesHelper.concat(new byte[0], new byte[0]), key);
      bundle.putString(BytesHelper.concat(new byte[0], new byte[0]), value);
      EventReporter.sendEvent(84036725, bundle, true);
    }
  }

  public static class BundleEvent {
    public static void sendBundle(Bundle bundle) {
      EventReporter.sendEvent(84037493, bundle, true);
    }
  }

  public static void sendEvent(int servantId, Bundle bundle, boolean consent) {
    // With consent true, the event is sent only when the context is in bucket 1. With false, the
    // check is skipped and the event is always forwarded.
    if (consent && !BucketSelector.isInBucket(AppFacade.getContext2(), 1)) {
      return;
    }
    AppFacade.sendEvent(BytesHelper.concat(new byte[0], new byte[0]), servantId, bundle);
  }

  // Sends at most 20 pairs: reserved keys first, then the other keys in map order, the last one picked at random.
  public static void sendParams(Map<String, String> map) {
    if (map != null && !map.isEmpty()) {
      // Up to 20 entries, each pair becomes its own event, in map iteration order.
      if (map.entrySet().size() <= 20) {
        for (Map.Entry<String, String> entry : map.entrySet()) {
          PairEvent.sendPair(entry.getKey(), entry.getValue());
        }
        return;
      }
      int reservedSent = 0;
      for (String key : reservedKeys) {
        if (map.containsKey(key)) {
          PairEvent.sendPair(key, map.get(key));
          reservedSent++;
        }
      }
      // Normal keys always outnumber remainingSlots because the map has over 20 entries. For
      // example, 25 entries with 2 reserved keys present gives 18 slots and 23 keys: 17 are taken
      // from the head, then one is picked at random from the last 6.
      int remainingSlots = 20 - reservedSent;
      List<String> normalKeys = new LinkedList<>();
      for (Map.Entry<String, String> entry2 : map.entrySet()) {
        if (!isReserved(entry2.getKey())) {
          normalKeys.add(entry2.getKey());
        }
      }
      for (int i = 0; i < remainingSlots; i++) {
        if (remainingSlots - i < 2) {
          // Math.random() is below 1, so index stays inside the list.
          int index = (int) (Math.random() * normalKeys.size());
          String key2 = normalKeys.get(index);
          PairEvent.sendPair(key2, map.get(key2));
          normalKeys.remove(index);
        } else {
          String key3 = normalKeys.get(0);
          PairEvent.sendPair(key3, map.get(key3));
          normalKeys.remove(0);
        }
      }
    }
  }

  public static boolean isReserved(String key) {
    for (String s : reservedKeys) {
      if (s.equals(key)) {
        return true;
      }
    }
    return false;
  }
}

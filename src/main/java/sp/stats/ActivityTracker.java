/*
 * Tracks started activities to decide when a usage session begins and to report each activity when
 * it stops. onActivityStarted counts started activities and stores a start timestamp per activity.
 * For a tracked activity it sends an event via sendActivityEvent on the first launch, on a
 * calendar-day change, or when no session is open and more than five minutes have passed since the
 * last stop. onActivityStopped decrements the count, takes the timestamp back, and reports the
 * activity as a short or long session. The static firstLaunch and sessionStarted flags are shared
 * by every instance, and resetSession clears sessionStarted so a later start can open a new
 * session.
 */
package sp.stats;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicInteger;

import app.config.oio_2;

import runtime.process.control.ProcessController;
import app.core.AppFacade;
import sp.u6.eu.filecache.PrefsStore;
import sp.u6.eu.filecache.FeatureGate;
import sp.u6.eu.oio.event.builder.ContextEventBuilder;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {

  /**
   * Canonical class names of activities that never open a session; these activities are still
   * counted and timestamped.
   */
  public static HashSet<String> excludedActivities = new HashSet<String>(10);
  public static boolean firstLaunch = true;
  public static boolean sessionStarted = false;

  /**
   * Wall-clock time of the last stop where getProcessInfo returned 0; it starts at 0, so the first
   * gap check sees a very large gap.
   */
  public long lastStopTime;
  /**
   * Activities between onActivityStarted and onActivityStopped; a value of 0 before the increment
   * means the app is coming to the foreground.
   */
  public AtomicInteger startedCount = new AtomicInteger(0);
  /**
   * Start time per activity as a decimal millisecond string, removed again in onActivityStopped
   * and passed to the report methods.
   */
  public HashMap<Activity, String> activityTimestamps = new HashMap<Activity, String>(20);

  public static void register(Application app) {
    app.registerActivityLifecycleCallbacks(new ActivityTracker());
  }

  public static final synchronized boolean isTracked(Activity activity) {
    return !excludedActivities.contains(activity.getClass().getCanonicalName());
  }

  public static void resetSession() {
    sessionStarted = false;
  }

  @Override
  public synchronized void onActivityResumed(Activity activity) {}

  @Override
  public synchronized void onActivityPaused(Activity activity) {}

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

  @Override
  public void onActivityDestroyed(Activity activity) {}

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

  @Override
  public void onActivityStarted(Activity activity) {
    // No activity was started before this one
    if (startedCount.get() == 0) {
      ProcessController.getInstance().onFirstStart();
    }

    boolean isTracked = isTracked(activity);
    if (isTracked) {
      // The first tracked start in the process always sends an event; later starts need a new day
      // or an expired gap.
      if (firstLaunch) {
        sendActivityEvent(activity.getClass().getCanonicalName(), oio_2.eu(new byte[]{}, new byte[]{}));
        firstLaunch = false;
        sessionStarted = true;
      } else {
        // If the day changes and process still alive, start a new session
        if (isNewDay()) {
          // isNewDay also saves today's midnight, so only the first tracked start after a day
          // change takes this branch.
          sendActivityEvent(activity.getClass().getCanonicalName(), oio_2.eu(new byte[]{}, new byte[]{}));
          sessionStarted = true;
        }
        else if (!sessionStarted) {
          // Example: a stop at 1,000,000 and a start at 1,400,000 give a gap of 400,000, which
          // exceeds 300,000 and sends an event. A negative gap from a clock set back also sends
          // one.
          final long currentTime = System.currentTimeMillis();
          // if more than 5 mins or time has been set way back
          if (currentTime - lastStopTime > 300000L || currentTime - lastStopTime < 0L) {
            sendActivityEvent(activity.getClass().getCanonicalName(), oio_2.eu(new byte[]{}, new byte[]{}));
            sessionStarted = true;
          }
        }
      }
    }

    if (startedCount.get() == 0) {
      // This runs only on the 0 to 1 transition, before the increment below.
      ProcessController.getInstance().setFlags(2097152);
    }
    // Passes the new count (1 for the first started activity); the returned state is not used
    // here.
    getProcessInfo(startedCount.incrementAndGet());

    // Remember when this activity was started
    final String timestamp = "" + System.currentTimeMillis();
    activityTimestamps.put(activity, timestamp);
    // The same timestamp string is set as the screen on a promoted context builder.
    ContextEventBuilder eventBuilder = EventLogger.getClient().toContextBuilder();
    eventBuilder.promote();
    eventBuilder.setScreen(timestamp);
  }

  /**
   * The argument is the started-activity count; the process id itself comes from
   * android.os.Process.
   */
  public final int getProcessInfo(int pid) {
    return ProcessController.getInstance().getProcessState(android.os.Process.myPid(), pid);
  }

  /**
   * The builder, keyed by the start timestamp, returns a duration for the bundle. The event is
   * sent only while FeatureGate is on and the duration lies between 300 ms and 21,600,000 ms (6
   * hours).
   */
  public final void reportActivity(Activity activity, String timestamp) {
    final String name = activity.getClass().getCanonicalName();
    final Bundle params = new Bundle();
    params.putString(oio_2.eu(new byte[]{}, new byte[]{}), name);
    ContextEventBuilder eventBuilder = EventLogger.getClient().toContextBuilder();
    eventBuilder.setTraceId(timestamp);
    if (FeatureGate.isEnabled()) {
      long duration = eventBuilder.withTraceId(params).getLong(oio_2.eu(new byte[]{}, new byte[]{}));
      // Skip durations outside the accepted range
      if (duration < 300L) {
        return;
      }
      if (duration > (6 * 60 * 60 * 1000)) {
        return;
      }
      eventBuilder.sendWithBundle(84040821, params);
    }
  }

  /**
   * When the time zone lookup throws, this returns false, so no new-day session starts. The saved
   * value defaults to 0, so the first call returns true. A changed midnight is stored, so each day
   * change yields true only once.
   */
  public final boolean isNewDay() {
    final Calendar startOfToday;
    try {
      startOfToday = Calendar.getInstance(TimeZone.getTimeZone(oio_2.eu(new byte[]{}, new byte[]{})));
    } catch (Exception e) {
      return false;
    }
    startOfToday.set(Calendar.HOUR_OF_DAY, 0);
    startOfToday.set(Calendar.SECOND, 0);
    startOfToday.set(Calendar.MINUTE, 0);
    startOfToday.set(Calendar.MILLISECOND, 0);
    long todayTime = startOfToday.getTimeInMillis();
    long savedDay = PrefsStore.getLong(oio_2.eu(new byte[]{}, new byte[]{}), 0L);
    if (todayTime != savedDay) {
      PrefsStore.putLong(oio_2.eu(new byte[]{}, new byte[]{}), todayTime);
    }
    return todayTime != savedDay;
  }

  /**
   * Sends the device id, the activity name and the given string under event code 84019829.
   */
  public final void sendActivityEvent(String name, String timestamp) {
    Bundle params = new Bundle();
    params.putString(oio_2.eu(new byte[]{}, new byte[]{}), AppFacade.getDeviceId());
    params.putString(oio_2.eu(new byte[]{}, new byte[]{}), name);
    params.putString(oio_2.eu(new byte[]{}, new byte[]{}), timestamp);
    EventLogger.getClient().reportWithBundle(84019829, params);
  }

  public final void reportLongSession(Activity activity, String timestamp) {
    reportActivity(activity, timestamp);
    ProcessController.getInstance().setFlags(1048642);
  }

  public final void reportSession(Activity activity, String timestamp) {
    reportActivity(activity, timestamp);
  }

  @Override
  public void onActivityStopped(Activity activity) {
    // Decrease the number of started activities
    final int stoppedCount = startedCount.decrementAndGet();

    // Grab the timestamp of this activity
    String timestamp = activityTimestamps.remove(activity);

    final int procFlags = getProcessInfo(stoppedCount);

    // A state of 0 for the reduced count is treated as all activities stopped.
    if (procFlags == 0) {
      final Bundle paramsData = new Bundle();
      paramsData.putInt(oio_2.eu(new byte[]{}, new byte[]{}), 512);
      ProcessController.getInstance().update(paramsData);
      final long now = System.currentTimeMillis();
      // Example: a previous stop at 100,000 and now 150,000 give a gap of 50,000, within 60,000,
      // so reportSession runs. A gap of 70,000, or a negative gap, uses reportLongSession.
      if (now - lastStopTime >= 0 && now - lastStopTime <= 60000) {
        reportSession(activity, timestamp);
      } else {
        reportLongSession(activity, timestamp);
      }
      ProcessController.getInstance().setFlags(2048);
      // Save the last stop time
      lastStopTime = now;
      ProcessController.getInstance().onAllStopped();
    } else {
      reportSession(activity, timestamp);
    }
  }

}

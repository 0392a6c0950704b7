package updater.sp.update;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Activity跟踪器。
 */
@SuppressLint("LongLogTag")
public class ActivityTracker {
    public static WeakReference<Activity> currentActivity = new WeakReference<>(null);
    public static AtomicInteger resumedCount = new AtomicInteger(0);
    public static boolean registered;
    public static List<ActivityListener> listeners = new ArrayList<>();

    public static void removeListener(ActivityListener listener) {
        if (listener == null) {
            return;
        }

        listeners.remove(listener);
    }

    /**
     * 获取当前处于前台的Activity类名，没有时返回空字符串
     */
    public static String getCurrentActivityName() {
        String name = "";
        if (isResumed()) {
            Activity activity = getCurrentActivity();
            if (activity != null) {
                name = activity.getClass().getName();
            }
        }
        return name;
    }

    public static WeakReference setCurrentActivity(WeakReference weakReferenceOnActivity) {
        currentActivity = weakReferenceOnActivity;
        return weakReferenceOnActivity;
    }

    public static synchronized void register(Application application) {
        if (registered) {
            return;
        }

        registered = true;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                ActivityTracker.onDestroyed(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                if (getResumedCount().get() <= 0) {
                    return;
                }

                getResumedCount().decrementAndGet();
            }

            @Override
            public void onActivityResumed(Activity activity) {
                ActivityTracker.setCurrentActivity(new WeakReference<Activity>(activity));
                getResumedCount().incrementAndGet();
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                ActivityTracker.setCurrentActivity(new WeakReference<Activity>(activity));

                List<ActivityListener> tmpListeners = new ArrayList<>(getListeners());
                for (ActivityListener listener : tmpListeners) {
                    listener.onStarted(activity);
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                List<ActivityListener> tmpListeners = new ArrayList<>(getListeners());
                for (ActivityListener listener : tmpListeners) {
                    listener.onStopped(activity);
                }
            }
        });
    }

    public static boolean isResumed() {
        return resumedCount.get() > 0;
    }

    public static Activity getCurrentActivity() {
        return currentActivity.get();
    }

    public static void clearActivity(Activity activity) {
        Activity currentActivity = getCurrentActivity();
        if (currentActivity != null && currentActivity == activity) {
            ActivityTracker.currentActivity.clear();
        }
    }

    public static List getListeners() {
        return listeners;
    }

    public static void addListener(ActivityListener l) {
        if (l == null) {
            return;
        }

        listeners.add(l);
    }

    public static AtomicInteger getResumedCount() {
        return resumedCount;
    }

    public static void onDestroyed(Activity activity) {
        clearActivity(activity);
    }

    public interface ActivityListener {
        void onStarted(Activity activity);

        void onStopped(Activity activity);
    }
}

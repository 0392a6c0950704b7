/*
 * Robolectric tests of a heads-up notifier: showPopup() builds one on channel "alerts" with a
 * RemoteViews layout, posts it under id 5 and idles the main looper so its popup appears. The
 * tests check the posted notification, the channel's high importance and the popup's title. They
 * also dismiss the popup with a synthetic swipe, time its automatic hide, check that builder
 * setters write the channel, and release an upward fling to the drag callback.
 */
package sp.notifier.headsup.notification;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowLooper;

import overlay.notification.ui.popup.NotificationPopup;

/** Heads-up notification with its floating popup: posted, shown, swiped away, hidden after 5 s. */
@RunWith(RobolectricTestRunner.class)
public class HeadsUpNotifierTest {
    private Application app;
    private ShadowContextImpl context;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        context = Shadow.extract(app.getBaseContext());
    }

    // The system services are looked up under hidden (here empty) names: the test answers them.
    private HeadsUpNotifier showPopup() {
        // The notification manager must be registered before build() and showNotification(), which
        // look it up; the same name is re-pointed further down.
        context.setSystemService("", app.getSystemService(Context.NOTIFICATION_SERVICE));
        RemoteViews views = new RemoteViews(app.getPackageName(), LayoutIds.layout);
        views.setTextViewText(ViewIds.title, "New message");
        HeadsUpNotifier.Builder builder = new HeadsUpNotifier.Builder(app, "alerts")
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setTitle("New message")
                .setText("Hello")
                .setHeadsUpView(views);
        // Set on the field itself before build(); the first test then finds the text put on views
        // in the popup's title view.
        builder.useCustomView = true;
        HeadsUpNotifier notifier = builder.build();
        notifier.showNotification(5);
        // Switched to the window manager only after the notification is posted and before the
        // looper runs, so lookups made while idling get it.
        context.setSystemService("", app.getSystemService(Context.WINDOW_SERVICE));
        ShadowLooper.idleMainLooper();
        return notifier;
    }

    private void touch(View view, int action, float x) {
        MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, 20f, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void notificationIsPostedItsPopupShownAndASwipeRemovesIt() {
        HeadsUpNotifier notifier = showPopup();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(shadowOf(nm).getNotification(5));
        assertEquals(NotificationManager.IMPORTANCE_HIGH, nm.getNotificationChannel("alerts").getImportance());

        NotificationPopup popup = notifier.popup;
        assertNotNull(popup);
        assertTrue(popup.shown);
        assertTrue(popup.isAttachedToWindow());
        assertEquals("New message", ((TextView) popup.findViewById(ViewIds.title)).getText().toString());

        // y stays 20 in every event, so the gesture is purely horizontal: down at x=20, then ten
        // moves at x=40, 80 … 400 with 10 ms of looper time before each, 380 px in about 100 ms.
        touch(popup, MotionEvent.ACTION_DOWN, 20f);
        for (int x = 40; x <= 400; x += 40) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            touch(popup, MotionEvent.ACTION_MOVE, x);
        }
        touch(popup, MotionEvent.ACTION_UP, 400f);
        // Up to 60 rounds of 20 ms (1.2 s), each calling computeScroll() directly; the loop stops
        // once the notifier drops its popup reference.
        for (int i = 0; i < 60 && notifier.popup != null; i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            popup.computeScroll();
        }
        assertNull(notifier.popup);
        assertFalse(popup.isAttachedToWindow());
    }

    @Test
    public void popupHidesItselfAfterFiveSeconds() {
        HeadsUpNotifier notifier = showPopup();
        NotificationPopup popup = notifier.popup;
        long shownAt = SystemClock.uptimeMillis();
        // Polls in 50 ms steps for at most 10 s, so the measured delay can overshoot the hide by
        // up to one step.
        while (popup.shown && SystemClock.uptimeMillis() - shownAt < 10000) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        long hiddenAfter = SystemClock.uptimeMillis() - shownAt;
        assertTrue(String.valueOf(hiddenAfter), hiddenAfter >= 4800 && hiddenAfter < 5600);
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertNull(notifier.popup);
    }

    @Test
    public void soundAndVibrationSetBeforeBuildGoToTheChannel() {
        context.setSystemService("", app.getSystemService(Context.NOTIFICATION_SERVICE));
        android.net.Uri sound = android.net.Uri.parse("content://media/alert");
        // The builder is never built, yet the channel already holds sound and pattern, so these
        // setters write to it directly.
        new HeadsUpNotifier.Builder(app, "sounds").setSound(sound).setVibrationPattern(new long[]{0, 100});
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(sound, nm.getNotificationChannel("sounds").getSound());
        assertArrayEquals(new long[]{0, 100}, nm.getNotificationChannel("sounds").getVibrationPattern());
    }

    @Test
    public void upwardFlingSettlesUpwardsNotSideways() {
        HeadsUpNotifier notifier = showPopup();
        NotificationPopup popup = notifier.popup;
        View child = popup.getChildAt(0);
        // A separate callback instance, not the popup's own, is released by hand with xvel 0 and
        // yvel -5000, an upward fling.
        NotificationPopup.SwipeDragCallback callback = popup.new SwipeDragCallback(app);
        popup.dragHelper.abort();
        touch(popup, MotionEvent.ACTION_DOWN, 20f);
        callback.onViewReleased(child, 0f, -5000f);
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            // Settling is advanced by hand for 30 rounds of 20 ms; with deferCallbacks false the
            // idle state is set as soon as it ends.
            popup.dragHelper.continueSettling(false);
        }
        assertEquals(0, child.getLeft());
        assertTrue(child.getTop() < 0);
    }
}

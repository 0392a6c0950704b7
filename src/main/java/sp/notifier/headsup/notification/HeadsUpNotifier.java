/*
 * Builds an Android notification through the nested fluent Builder and wraps it in a notifier that
 * can also show an in-app NotificationPopup. Builder setters forward to Notification.Builder while
 * keeping copies of title, text, icon, defaults, priority and views, and build() applies
 * version-specific defaults before returning a HeadsUpNotifier. showNotification posts through
 * NotificationManager and, when autoDismiss is set, shows the popup on the main thread. The popup
 * field, hideTask and the main-looper handler are shared state: each new popup replaces the old
 * one and schedules hideTask five seconds later.
 */
package sp.notifier.headsup.notification;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.RemoteViews;

import app.config.BytesHelper;
import overlay.notification.ui.popup.BasePopup;
import overlay.notification.ui.popup.NotificationPopup;

public class HeadsUpNotifier {
    public Context context;
    public Notification notification;
    public RemoteViews views;
    public NotificationPopup popup;
    public NotificationManager notificationManager;
    public boolean autoDismiss = false;
    /**
     * Bound to the main looper so popup creation and the delayed hide run on the UI thread
     * whichever thread calls in.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    public Runnable hideTask = new Runnable() {

        @Override
        public void run() {
            // Guarded because onDismissed sets popup to null, and a delayed run may fire after
            // that.
            if (popup != null) {
                popup.dismissAnimated();
            }
        }
    };

    public HeadsUpNotifier(Context context, Notification notification, RemoteViews views) {
        this.context = context;
        this.notification = notification;
        this.views = views;
        // The manager is looked up by a name built at runtime; showNotification calls notify on it
        // without a null check.
        notificationManager = (NotificationManager) context.getSystemService(BytesHelper.concat(new byte[] {},new byte[] {}));
    }

    public void showNotification(int id) {
        // The system notification is always posted; the popup follows only when autoDismiss is
        // true, which build() copies from useCustomView.
        notificationManager.notify(id, notification);
        if (autoDismiss) {
            // Posted rather than called directly so showPopup runs on the main thread even when
            // showNotification is called from a worker thread.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    showPopup();
                }
            });
        }
    }

    public final void showPopup() {
        // The old listener is cleared before dismissing so its callback cannot null out the
        // replacement popup or remove the timer scheduled for it.
        if (popup != null) {
            popup.setOnDismissListener(null);
            popup.dismissImmediately();
            popup = null;
        }
        popup = new NotificationPopup(context, views, notification);
        // On dismissal the reference is dropped and any pending auto-hide is cancelled, so
        // hideTask never acts on a finished popup.
        popup.setOnDismissListener(new BasePopup.DismissListener() {
            @Override
            public void onDismissed() {
                popup = null;
                handler.removeCallbacks(hideTask);
            }
        });
        popup.setStateDraggingListener(new NotificationPopup.DragStateListener() {

            @Override
            public void onDragStateChanged() {
                // restart the auto-hide countdown while the popup is being dragged
                handler.removeCallbacks(hideTask);
                handler.postDelayed(hideTask, 5000);
            }
        });
        popup.show();
        // Auto-hide after 5000 ms; each drag state change restarts this countdown from zero.
        handler.postDelayed(hideTask, 5000);
    }

    /**
     * Setters must be called before build(); anything set afterwards does not reach the
     * HeadsUpNotifier already returned.
     */
    public static class Builder {
        @TargetApi(Build.VERSION_CODES.O)
        public final void createChannel(String id, String name, int importance) {
            final NotificationChannel channel = new NotificationChannel(id, name, importance);
            notificationManager.createNotificationChannel(channel);
        }
        public Context context;
        public Notification.Builder builder;
        public HeadsUpNotifier headsUpNotifier;
        public final NotificationManager notificationManager;
        public boolean useCustomView = false;
        public RemoteViews headsUpView;
        public RemoteViews contentView;
        public RemoteViews bigContentView;
        public Notification notification;
        public CharSequence title;
        public CharSequence text;
        public int smallIcon;
        /**
         * The value -1 marks "not set by the caller", letting build() supply its own priority and
         * defaults on API 21 to 25.
         */
        public int defaults = -1;
        public int priority = -1;
        public boolean hasContentView = false;
        public boolean hasBigContentView = false;
        /**
         * On API 26+ with a manager, a channel is required: an empty channelID falls back to a
         * name from BytesHelper, and a missing channel is created with IMPORTANCE_HIGH and its ID
         * as name. For example, "alerts" with no existing channel gives createChannel("alerts",
         * "alerts", HIGH) and then a builder on "alerts". Below API 26, or with a null manager,
         * the builder has no channel.
         */
        public Builder(Context context, String channelID) {
            this.context = context.getApplicationContext();
            notificationManager = (NotificationManager) this.context.getSystemService(BytesHelper.concat(new byte[] {},new byte[] {}));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager != null) {
                if (TextUtils.isEmpty(channelID)) {
                    if(notificationManager.getNotificationChannel(BytesHelper.concat(new byte[] {},new byte[] {})) == null) {
                        createChannel(BytesHelper.concat(new byte[] {},new byte[] {}), BytesHelper.concat(new byte[] {},new byte[] {}), NotificationManager.IMPORTANCE_HIGH);
                    }
                    builder = new Notification.Builder(this.context, BytesHelper.concat(new byte[] {},new byte[] {}));
                } else {
                    if(notificationManager.getNotificationChannel(channelID) == null) {
                        createChannel(channelID, channelID, NotificationManager.IMPORTANCE_HIGH);
                    }
                    builder = new Notification.Builder(this.context, channelID);
                }
            }
            else {
                builder = new Notification.Builder(this.context);
            }
        }

        @SuppressWarnings("unused")
		public Builder setGroup(String key) {
            // Notification groups are only set from API 20 upward; older versions skip the call
            // silently.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
                builder.setGroup(key);
            }
            return this;
        }

        @SuppressWarnings("unused")
		public Builder setContentIntent(PendingIntent pendingIntent) {
            builder.setContentIntent(pendingIntent);
            return this;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            builder.setContentTitle(title);
            return this;
        }

        public Builder setText(CharSequence text) {
            this.text = text;
            builder.setContentText(text);
            return this;
        }

        @SuppressWarnings("unused")
		public Builder setProgress(int max, int progress, boolean indeterminate) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                builder.setProgress(max, progress, indeterminate);
            }
            return this;
        }

        @SuppressWarnings("unused")
		public Builder setDeleteIntent(PendingIntent deleteIntent) {
            builder.setDeleteIntent(deleteIntent);
            return this;
        }

        @SuppressWarnings("unused")
		public Builder setOngoing(boolean ongoing) {
            builder.setOngoing(ongoing);
            return this;
        }

        @SuppressWarnings("unused")
		public Builder setOnlyAlertOnce(boolean onlyAlertOnce) {
            builder.setOnlyAlertOnce(onlyAlertOnce);
            return this;
        }

        public Builder setSound(Uri sound) {
            // With a channel ID on API 26+, the sound goes on the channel object the manager
            // returns instead of the builder; if that channel is not found, nothing is changed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !TextUtils.isEmpty(getChannelId())) {
                NotificationChannel channel = notificationManager.getNotificationChannel(getChannelId());
                if (channel != null) {
                    channel.setSound(sound, Notification.AUDIO_ATTRIBUTES_DEFAULT);
                }
            } else {
                builder.setSound(sound);
            }
            return this;
        }

        @SuppressWarnings("unused")
		public Builder setDefaults(int defaults) {
            this.defaults = defaults;
            builder.setDefaults(defaults);
            return this;
        }

        @SuppressWarnings("unused")
		public Builder setVibrationPattern(long[] pattern) {
            // Same channel-or-builder split as setSound, applied to the vibration pattern.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !TextUtils.isEmpty(getChannelId())) {
                NotificationChannel channel = notificationManager.getNotificationChannel(getChannelId());
                if (channel != null) {
                    channel.setVibrationPattern(pattern);
                }
            } else {
                builder.setVibrate(pattern);
            }
            return this;
        }

        @Deprecated
        public Builder setPriority(int priority) {
            // Storing the value stops build() from replacing it with PRIORITY_HIGH.
            this.priority = priority;
            builder.setPriority(priority);
            return this;
        }

        @SuppressWarnings("unused")
		public Notification getNotification() {
            // Stays null until build() has run.
            return notification;
        }

        @SuppressWarnings("unused")
		public Builder setWhen(long when) {
            // From API 24 the timestamp is explicitly shown as well as set.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                builder.setShowWhen(true);
            }
            builder.setWhen(when);
            return this;
        }

        @SuppressWarnings("unused")
		public Builder setSubText(CharSequence text) {
            // Below API 24 the text goes to the content info slot instead of the sub text.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                builder.setSubText(text);
            } else  {
                builder.setContentInfo(text);
            }
            return this;
        }

        public Builder setHeadsUpView(RemoteViews headsUpView) {
            // Kept as a field because build() also hands it to the HeadsUpNotifier as the popup's
            // views; the builder's own custom heads-up view is only set on API 26+.
            this.headsUpView = headsUpView;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                builder.setCustomHeadsUpContentView(headsUpView);
            }
            return this;
        }

        public Builder setSmallIcon(int icon) {
            smallIcon = icon;
            builder.setSmallIcon(icon);
            return this;
        }

        public HeadsUpNotifier build() {
        	 // On API 21 to 25, unset priority and defaults become PRIORITY_HIGH and DEFAULT_ALL;
        	 // for example, a builder whose priority is still -1 on API 23 gets PRIORITY_HIGH.
        	 if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                 if (priority == -1) {
                     builder.setPriority(Notification.PRIORITY_HIGH);
                 }
                 if (defaults == -1) {
                     builder.setDefaults(Notification.DEFAULT_ALL);
                 }
             }
            notification = builder.build();
            // API 21+ assigns headsUpView directly, even if null; older versions build a default
            // view only when useCustomView is true, and that view reaches the notifier through
            // headsUpView rather than the notification.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                notification.headsUpContentView = headsUpView;
            } else {
                if (useCustomView) {
                    buildDefaultView();
                }
            }
            // The content views are only replaced when their flags are true, and the big view also
            // needs API 16 or higher.
            if (hasContentView) {
            	notification.contentView = contentView;        	
            }
            if (hasBigContentView) {
	            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {           
	            	notification.bigContentView = bigContentView;
	            }
            }
            headsUpNotifier = new HeadsUpNotifier(context, notification, headsUpView);
            // Because autoDismiss mirrors useCustomView, showNotification only shows the popup
            // when a custom view was requested.
            headsUpNotifier.autoDismiss = useCustomView;
            return headsUpNotifier;
        }
        public String getChannelId() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Before build() this builds a notification from the current builder state just to
                // read its channel ID, so each setSound or setVibrationPattern call on API 26+
                // builds once.
                return (notification != null ? notification : builder.build()).getChannelId();
            }
            // The empty string makes setSound and setVibrationPattern use their builder branch
            // below API 26.
            return "";
        }
        public final void buildDefaultView() {
            // Runs only when no heads-up view was supplied and a small icon is set; it fills the
            // layout with the stored icon, title and text and stores it through setHeadsUpView.
            if ((headsUpView == null) && smallIcon != 0) {
                RemoteViews rv = new RemoteViews(context.getPackageName(), LayoutIds.layout);
                rv.setImageViewResource(ViewIds.icon, smallIcon);
                rv.setTextViewText(ViewIds.title, title);
                rv.setTextViewText(ViewIds.text, text);
                setHeadsUpView(rv);
            }
        }
    }
}

/*
 * Layout resource ID that buildDefaultView uses for its RemoteViews.
 */
package sp.notifier.headsup.notification;

public final class LayoutIds {
    public static final int layout = 2131493670;
}

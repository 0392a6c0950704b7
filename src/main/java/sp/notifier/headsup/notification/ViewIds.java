/*
 * View IDs in that layout, filled with icon, title and text.
 */
package sp.notifier.headsup.notification;

public final class ViewIds {
    public static final int icon = 2131296590;
    public static final int title = 2131296960;
    public static final int text = 2131296946;
}

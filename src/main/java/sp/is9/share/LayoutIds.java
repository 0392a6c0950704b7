/*
 * Holds four fixed integer layout identifiers under share-related names and keeps no state.
 */
package sp.is9.share;

public final class LayoutIds {
    public LayoutIds() {
    }

    public static final int shareDialogLayout = 2131492910;
    public static final int shareHeaderLayout = 2131493623;
    public static final int shareFooterLayout = 2131493624;
    public static final int shareRowLayout = 2131492911;
}

/*
 * Holds two fixed integer color identifiers as compile-time constants.
 */
package sp.is9.share;

public final class ColorIds {
    public ColorIds() {
    }

    public static final int colorPrimary = 2131099863;
    public static final int colorAccent = 2131100014;
}

/*
 * Holds a single fixed theme identifier as a compile-time constant.
 */
package sp.is9.share;

public final class ThemeIds {
    public ThemeIds() {
    }

    public static final int themeId = 2130903040;
}

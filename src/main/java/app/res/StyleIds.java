/*
 * Copies the app theme's style resource id from the generated R class into a static field.
 */
package app.res;

public final class StyleIds {
    public static final int appStyle = R.style.AppTheme;
}

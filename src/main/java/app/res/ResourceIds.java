/*
 * Copies two color resource ids from the generated R class into static fields.
 */
package app.res;

public final class ResourceIds {
    public static final int primaryColor = R.color.primaryColor;
    public static final int accentColor = R.color.accentColor;
}

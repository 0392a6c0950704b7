/*
 * Copies two layout resource ids from the generated R class into static fields.
 */
package app.res;

public final class LayoutIds {
    public static final int itemLayout = R.layout.itemLayout;
    public static final int headerLayout = R.layout.headerLayout;
}

/*
 * Copies four view resource ids from the generated R class into static fields, for finding the
 * title, list, footer and button views.
 */
package app.res;

public final class ViewIds {
    public static final int titleView = R.id.titleView;
    public static final int listView = R.id.listView;
    public static final int footerView = R.id.footerView;
    public static final int buttonView = R.id.buttonView;
}

/*
 * Holds thirteen distinct int constants that other code reads by name.
 */
package app.animation;

public final class ViewIds {
    /**
     * Declaration order does not follow numeric order; for example, view3, view13, view5 and
     * view11 hold 2131296519 through 2131296522.
     */
    public static final int view1 = 2131296777;
    public static final int view2 = 2131296778;
    public static final int view3 = 2131296519;
    public static final int view4 = 2131296783;
    public static final int view5 = 2131296521;
    public static final int view6 = 2131296785;
    public static final int view7 = 2131296769;
    public static final int view8 = 2131296772;
    public static final int view9 = 2131296773;
    public static final int view10 = 2131296779;
    public static final int view11 = 2131296522;
    public static final int view12 = 2131296781;
    public static final int view13 = 2131296520;
}

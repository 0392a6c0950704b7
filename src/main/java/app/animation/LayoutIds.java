/*
 * Holds a single int constant, layout1, for other code to reference.
 */
package app.animation;

public final class LayoutIds {
    public static final int layout1 = 2131493691;
}

/*
 * Holds two int constants that other code reads by name.
 */
package app.animation;

public final class DrawableIds {
    public static final int drawable1 = 2131231385;
    public static final int drawable2 = 2131231389;
}

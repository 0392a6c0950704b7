/*
 * Pairs an array of eleven attribute resource ids with int constants that index into it, for
 * reading styled attributes from a TypedArray.
 */
package app.res;

public final class StyleableAttrs {
    public static final int alpha = 0;
    public static final int iconSize = 1;
    public static final int gravity = 2;
    public static final int marginTop = 3;
    public static final int marginBottom = 4;
    public static final int elevation = 5;
    public static final int paddingStart = 6;
    public static final int paddingEnd = 7;
    public static final int radius = 8;
    public static final int tint = 9;
    public static final int textSize = 10;

    /**
     * The order must match the index constants above, because each constant is its attribute's
     * position here. For example, textSize is 10, the last slot.
     */
    public static final int[] styleableIds = new int[]{R.attr.alpha, R.attr.iconSize, R.attr.gravity,
            R.attr.marginTop, R.attr.marginBottom, R.attr.elevation, R.attr.paddingStart, R.attr.paddingEnd,
            R.attr.radius, R.attr.tint, R.attr.textSize};
}

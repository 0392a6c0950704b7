/*
 * Attribute arrays with position constants: indexZero through indexFive address the six entries of
 * styleableAttrs, and indexZeroAlias repeats zero, the only valid position in the one-entry
 * styleableSingle.
 */
package sp.is9.share;

public final class StyleableIds {
    public StyleableIds() {
    }

    public static final int indexFour = 4;
    public static final int indexFive = 5;
    public static final int indexOne = 1;
    public static final int indexTwo = 2;
    public static final int indexThree = 3;
    public static final int indexZero = 0;
    public static final int indexZeroAlias = 0;
    public static final int[] styleableSingle = { 2130969888 };
    public static final int[] styleableAttrs = { 2130969877, 2130969878, 2130969879, 2130969880, 2130969881, 2130969882 };
}

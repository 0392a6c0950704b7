/*
 * Holds a single int constant; its trailing comment gives the same value in decimal.
 */
package app.res.idsGroup;

public final class IntegerIds {
    public static final int integerId01 = 0x7f050000;//2131034112
}

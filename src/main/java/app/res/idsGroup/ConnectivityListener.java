/*
 * Holds fifteen distinct int constants whose hex values all share the upper half 0x7f07 and differ
 * only in the lower half; the class has no methods.
 */
package app.res.idsGroup;

public final class ConnectivityListener {
    /**
     * Each trailing comment is the decimal form of the hex literal: 0x7f070037 is 2130706432 plus
     * 458752 plus 55, which gives 2131165239, so change both together.
     */
    public static final int drawableId01 = 0x7f070037;//2131165239
    public static final int drawableId02 = 0x7f07003b;//2131165243
    public static final int drawableId03 = 0x7f0701cb;//2131165643
    public static final int drawableId04 = 0x7f070009;//2131165193
    public static final int drawableId05 = 0x7f0701c7;//2131165639
    public static final int drawableId06 = 0x7f070016;//2131165206
    public static final int drawableId07 = 0x7f0701c8;//2131165640
    public static final int drawableId08 = 0x7f070029;//2131165225
    public static final int drawableId09 = 0x7f07002a;//2131165226
    public static final int drawableId10 = 0x7f070036;//2131165238
    public static final int drawableId11 = 0x7f07003c;//2131165244
    public static final int drawableId12 = 0x7f070017;//2131165207
    public static final int drawableId13 = 0x7f0701ca;//2131165642
    public static final int drawableId14 = 0x7f07003d;//2131165245
    public static final int drawableId15 = 0x7f07000a;//2131165194
}

/*
 * Ten int constants, each named by its own hex value; id7f0f00ad holds 0x7f0f00ad, which is
 * 2131689645. The fields are not declared in value order, so look them up by name.
 */
package app.webbridge;

public final class ResourceIds7f0f {
    public static final int id7f0f00ad = 2131689645;
    public static final int id7f0f00ae = 2131689646;
    public static final int id7f0f002d = 2131689517;
    public static final int id7f0f00a6 = 2131689638;
    public static final int id7f0f00a8 = 2131689640;
    public static final int id7f0f00a9 = 2131689641;
    public static final int id7f0f00ac = 2131689644;
    public static final int id7f0f00af = 2131689647;
    public static final int id7f0f00a7 = 2131689639;
    public static final int id7f0f00a5 = 2131689637;
}

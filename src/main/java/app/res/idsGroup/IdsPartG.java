package app.res.idsGroup;

/**
 * Twenty distinct entries under 0x7f0c. All but ref07 lie in 0x0011–0x002c, while ref07 sits at
 * 0x0341, so don't treat the set as one contiguous range.
 */
public final class IdsPartG {
    public static final int ref01 = 0x7f0c002a;
    public static final int ref02 = 0x7f0c001f;
    public static final int ref03 = 0x7f0c0020;
    public static final int ref04 = 0x7f0c0029;
    public static final int ref05 = 0x7f0c002c;
    public static final int ref06 = 0x7f0c0027;
    public static final int ref07 = 0x7f0c0341;
    public static final int ref08 = 0x7f0c0011;
    public static final int ref09 = 0x7f0c0023;
    public static final int ref10 = 0x7f0c0014;
    public static final int ref11 = 0x7f0c0024;
    public static final int ref12 = 0x7f0c001c;
    public static final int ref13 = 0x7f0c001d;
    public static final int ref14 = 0x7f0c001e;
    public static final int ref15 = 0x7f0c0028;
    public static final int ref16 = 0x7f0c0021;
    public static final int ref17 = 0x7f0c0016;
    public static final int ref18 = 0x7f0c0026;
    public static final int ref19 = 0x7f0c0022;
    public static final int ref20 = 0x7f0c0013;
}

package app.res.idsGroup;

/**
 * Forty-two distinct entries under 0x7f09, running from 0x0041 (ref16) to 0x02a0 (ref09) in no ref
 * order. IdsSingle.ref01 uses the same prefix, but its entry 0x00d5 is not among these, so no ref
 * here equals it.
 */
public final class IdsPartF {
    public static final int ref01 = 0x7f090238;
    public static final int ref02 = 0x7f09012e;
    public static final int ref03 = 0x7f09004f;
    public static final int ref04 = 0x7f090298;
    public static final int ref05 = 0x7f090254;
    public static final int ref06 = 0x7f090050;
    public static final int ref07 = 0x7f090242;
    public static final int ref08 = 0x7f090103;
    public static final int ref09 = 0x7f0902a0;
    public static final int ref10 = 0x7f09026d;
    public static final int ref11 = 0x7f0901a3;
    public static final int ref12 = 0x7f090287;
    public static final int ref13 = 0x7f0900d3;
    public static final int ref14 = 0x7f09022d;
    public static final int ref15 = 0x7f0901eb;
    public static final int ref16 = 0x7f090041;
    public static final int ref17 = 0x7f0900c3;
    public static final int ref18 = 0x7f090043;
    public static final int ref19 = 0x7f09023b;
    public static final int ref20 = 0x7f09022f;
    public static final int ref21 = 0x7f0900c4;
    public static final int ref22 = 0x7f090288;
    public static final int ref23 = 0x7f090047;
    public static final int ref24 = 0x7f090049;
    public static final int ref25 = 0x7f09004d;
    public static final int ref26 = 0x7f090235;
    public static final int ref27 = 0x7f0900d9;
    public static final int ref28 = 0x7f090257;
    public static final int ref29 = 0x7f090057;
    public static final int ref30 = 0x7f090236;
    public static final int ref31 = 0x7f090046;
    public static final int ref32 = 0x7f0900d2;
    public static final int ref33 = 0x7f09023a;
    public static final int ref34 = 0x7f09022e;
    public static final int ref35 = 0x7f09023c;
    public static final int ref36 = 0x7f09029a;
    public static final int ref37 = 0x7f090297;
    public static final int ref38 = 0x7f09008f;
    public static final int ref39 = 0x7f090042;
    public static final int ref40 = 0x7f090239;
    public static final int ref41 = 0x7f090237;
    public static final int ref42 = 0x7f09026e;
}

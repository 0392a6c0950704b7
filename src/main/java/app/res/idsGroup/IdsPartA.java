package app.res.idsGroup;

/**
 * These follow the Android id layout 0xPPTTEEEE, so 0x7f0f000e is package 0x7f, type 0x0f and
 * entry 0x000e. The ref numbering does not follow value order.
 */
public final class IdsPartA {
    public static final int ref01 = 0x7f0f000e;
    public static final int ref02 = 0x7f0f000f;
    public static final int ref03 = 0x7f0f0001;
    public static final int ref04 = 0x7f0f0015;
    public static final int ref05 = 0x7f0f0009;
    public static final int ref06 = 0x7f0f000b;
    public static final int ref07 = 0x7f0f000c;
    public static final int ref08 = 0x7f0f000d;
    public static final int ref09 = 0x7f0f0010;
    public static final int ref10 = 0x7f0f000a;
    public static final int ref11 = 0x7f0f0011;
    public static final int ref12 = 0x7f0f0008;
}

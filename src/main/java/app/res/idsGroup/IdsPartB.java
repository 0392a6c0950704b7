package app.res.idsGroup;

/**
 * All four share the 0x7f10 prefix, and their entries are distinct, so no two refs alias each
 * other.
 */
public final class IdsPartB {
    public static final int ref01 = 0x7f100007;
    public static final int ref02 = 0x7f1001ee;
    public static final int ref03 = 0x7f1001ef;
    public static final int ref04 = 0x7f1001e2;
}

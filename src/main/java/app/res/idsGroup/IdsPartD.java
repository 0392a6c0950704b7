package app.res.idsGroup;

/**
 * Eight distinct entries under 0x7f06, from 0x000c (ref02) up to 0x001f (ref01).
 */
public final class IdsPartD {
    public static final int ref01 = 0x7f06001f;
    public static final int ref02 = 0x7f06000c;
    public static final int ref03 = 0x7f06001a;
    public static final int ref04 = 0x7f06001c;
    public static final int ref05 = 0x7f06001d;
    public static final int ref06 = 0x7f06001e;
    public static final int ref07 = 0x7f06001b;
    public static final int ref08 = 0x7f06000d;
}

package app.res.idsGroup;

/**
 * Each value is a compile-time constant, so callers inline it. After a change, every class that
 * reads these must be recompiled or it keeps the old id. All forty share the 0x7f04 prefix and no
 * two are equal. Values must match the packaged resource table that resolves them at runtime.
 */
public final class IdsPartC {
    public static final int ref01 = 0x7f040166;
    public static final int ref02 = 0x7f0400aa;
    public static final int ref03 = 0x7f04001e;
    public static final int ref04 = 0x7f0405fe;
    public static final int ref05 = 0x7f0404d6;
    public static final int ref06 = 0x7f04002a;
    public static final int ref07 = 0x7f040319;
    public static final int ref08 = 0x7f040090;
    public static final int ref09 = 0x7f0404fc;
    public static final int ref10 = 0x7f0400b3;
    public static final int ref11 = 0x7f040527;
    public static final int ref12 = 0x7f04003b;
    public static final int ref13 = 0x7f0400f6;
    public static final int ref14 = 0x7f0400f4;
    public static final int ref15 = 0x7f040014;
    public static final int ref16 = 0x7f040032;
    public static final int ref17 = 0x7f040017;
    public static final int ref18 = 0x7f04027e;
    public static final int ref19 = 0x7f0400f8;
    public static final int ref20 = 0x7f040039;
    public static final int ref21 = 0x7f0405cb;
    public static final int ref22 = 0x7f04001a;
    public static final int ref23 = 0x7f04001b;
    public static final int ref24 = 0x7f04001c;
    public static final int ref25 = 0x7f0400f9;
    public static final int ref26 = 0x7f04004e;
    public static final int ref27 = 0x7f0404d8;
    public static final int ref28 = 0x7f04002e;
    public static final int ref29 = 0x7f040108;
    public static final int ref30 = 0x7f040019;
    public static final int ref31 = 0x7f04003a;
    public static final int ref32 = 0x7f0401e5;
    public static final int ref33 = 0x7f0400f7;
    public static final int ref34 = 0x7f04027f;
    public static final int ref35 = 0x7f0405fd;
    public static final int ref36 = 0x7f040031;
    public static final int ref37 = 0x7f040015;
    public static final int ref38 = 0x7f04016b;
    public static final int ref39 = 0x7f04014e;
    public static final int ref40 = 0x7f0404fd;
}

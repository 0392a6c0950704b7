package app.res.idsGroup;

/**
 * Forty-five distinct entries under 0x7f08, spanning 0x0006 (ref16) to 0x0053 (ref30). The ids are
 * not contiguous (0x004a is absent), and refs are not numbered in value order. Don't derive one id
 * from another by adding an offset.
 */
public final class IdsPartE {
    public static final int ref01 = 0x7f080040;
    public static final int ref02 = 0x7f080023;
    public static final int ref03 = 0x7f080010;
    public static final int ref04 = 0x7f08004e;
    public static final int ref05 = 0x7f080046;
    public static final int ref06 = 0x7f080015;
    public static final int ref07 = 0x7f080045;
    public static final int ref08 = 0x7f080021;
    public static final int ref09 = 0x7f080050;
    public static final int ref10 = 0x7f080048;
    public static final int ref11 = 0x7f080024;
    public static final int ref12 = 0x7f08004b;
    public static final int ref13 = 0x7f08001e;
    public static final int ref14 = 0x7f08002b;
    public static final int ref15 = 0x7f080025;
    public static final int ref16 = 0x7f080006;
    public static final int ref17 = 0x7f080019;
    public static final int ref18 = 0x7f080009;
    public static final int ref19 = 0x7f080051;
    public static final int ref20 = 0x7f080052;
    public static final int ref21 = 0x7f080043;
    public static final int ref22 = 0x7f080037;
    public static final int ref23 = 0x7f08001a;
    public static final int ref24 = 0x7f08004c;
    public static final int ref25 = 0x7f08000d;
    public static final int ref26 = 0x7f08000e;
    public static final int ref27 = 0x7f08000f;
    public static final int ref28 = 0x7f080038;
    public static final int ref29 = 0x7f080020;
    public static final int ref30 = 0x7f080053;
    public static final int ref31 = 0x7f080047;
    public static final int ref32 = 0x7f080016;
    public static final int ref33 = 0x7f080039;
    public static final int ref34 = 0x7f08000a;
    public static final int ref35 = 0x7f08001b;
    public static final int ref36 = 0x7f080042;
    public static final int ref37 = 0x7f080036;
    public static final int ref38 = 0x7f080044;
    public static final int ref39 = 0x7f08004f;
    public static final int ref40 = 0x7f08004d;
    public static final int ref41 = 0x7f080017;
    public static final int ref42 = 0x7f080008;
    public static final int ref43 = 0x7f080041;
    public static final int ref44 = 0x7f08003a;
    public static final int ref45 = 0x7f080049;
}

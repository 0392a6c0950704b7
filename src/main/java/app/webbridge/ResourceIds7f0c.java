/*
 * Six int constants, each named by its own hex value. For example, id7f0c0038 holds 0x7f0c0038,
 * which is 2131492920.
 */
package app.webbridge;

public final class ResourceIds7f0c {
    public static final int id7f0c0038 = 2131492920;
    public static final int id7f0c0048 = 2131492936;
    public static final int id7f0c004c = 2131492940;
    public static final int id7f0c004d = 2131492941;
    public static final int id7f0c0049 = 2131492937;
    public static final int id7f0c0047 = 2131492935;
}

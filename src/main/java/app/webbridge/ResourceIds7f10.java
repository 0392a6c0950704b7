/*
 * Two int constants, each named by its hex value: 0x7f100130 is 2131755312.
 */
package app.webbridge;

public final class ResourceIds7f10 {
    public static final int id7f100130 = 2131755312;
    public static final int id7f10022e = 2131755566;
}

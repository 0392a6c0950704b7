/*
 * Two int constants, each named by its hex value: 0x7f010034 is 2130772020.
 */
package app.webbridge;

public final class ResourceIds7f01 {
    public static final int id7f010034 = 2130772020;
    public static final int id7f010035 = 2130772021;
}

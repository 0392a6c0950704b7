/*
 * One int constant, named by its hex value: 0x7f06009f is 2131099807.
 */
package app.webbridge;

public final class ResourceIds7f06 {
    public static final int id7f06009f = 2131099807;
}

/*
 * One int constant, named by its hex value: 0x7f08006e is 2131230830.
 */
package app.webbridge;

public final class ResourceIds7f08 {
    public static final int id7f08006e = 2131230830;
}

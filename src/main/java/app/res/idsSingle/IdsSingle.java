package app.res.idsSingle;

/**
 * Same 0x7f09 prefix as IdsPartF, but its entry 0x00d5 matches none of the values there.
 */
public final class IdsSingle {
    public static final int ref01 = 0x7f0900d5;
}

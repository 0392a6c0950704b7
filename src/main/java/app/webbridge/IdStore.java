/*
 * Holds fixed int identifiers. Each field's name is its value in hex: id7f09029c holds 0x7f09029c,
 * which is 0x7f090000 (2131296256) plus 0x29c (668), giving 2131296924. Keep each name and value
 * in step when editing.
 */
package app.webbridge;

public final class IdStore {
    public static final int id7f09029c = 2131296924;
    public static final int id7f09029e = 2131296926;
    public static final int id7f0900ae = 2131296430;
    public static final int id7f0902c1 = 2131296961;
    public static final int id7f090121 = 2131296545;
    public static final int id7f0902db = 2131296987;
    public static final int id7f09017d = 2131296637;
    public static final int id7f090299 = 2131296921;
    public static final int id7f09029b = 2131296923;
    public static final int id7f0902ae = 2131296942;
    public static final int id7f090178 = 2131296632;
    public static final int id7f0902dc = 2131296988;
    public static final int id7f0902b7 = 2131296951;
    public static final int id7f090105 = 2131296517;
}

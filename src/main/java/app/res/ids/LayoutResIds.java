/*
 * Holds single attribute resource ids as int constants, each named after its own value in
 * hexadecimal. For example, attr7F040579 holds 2130969977, which is 0x7F040579. Like the index
 * constants, these primitive literals are copied into the classes that read them at compile time.
 */
package app.res.ids;

/** Attribute resource ids. */
public final class LayoutResIds {
    public static final int attr7F040579 = 2130969977;
    public static final int attr7F0402AF = 2130969263;
    public static final int attr7F040100 = 2130968832;
    public static final int attr7F040101 = 2130968833;
    public static final int attr7F0402A3 = 2130969251;
    public static final int attr7F0402B4 = 2130969268;
    public static final int attr7F0401F4 = 2130969076;
    /**
     * 2130969340 is the only value here that also appears in an AttrResIds array, at position 5 of
     * attrs0101020DTo7F04063A.
     */
    public static final int attr7F0402FC = 2130969340;
    public static final int attr7F0402B5 = 2130969269;
    public static final int attr7F04004E = 2130968654;
    public static final int attr7F04016B = 2130968939;
    public static final int attr7F0400AA = 2130968746;
    public static final int attr7F0405DA = 2130970074;
    public static final int attr7F040575 = 2130969973;
    public static final int attr7F04016D = 2130968941;
    public static final int attr7F0400C6 = 2130968774;
    public static final int attr7F0400F7 = 2130968823;
    public static final int attr7F0400F8 = 2130968824;
    public static final int attr7F040576 = 2130969974;
    public static final int attr7F0402A2 = 2130969250;
    public static final int attr7F040104 = 2130968836;
    public static final int attr7F040577 = 2130969975;
    public static final int attr7F0400B7 = 2130968759;
    public static final int attr7F04016E = 2130968942;
    /**
     * 2130970063 is one above the single entry of AttrResIds.attrs7F0405CE, so the two fields name
     * different ids despite their similar names.
     */
    public static final int attr7F0405CF = 2130970063;
    /**
     * 2130969814 is one below position 6 of AttrResIds.attrs0101020DTo7F04063A and is not itself
     * in that array.
     */
    public static final int attr7F0404D6 = 2130969814;
    public static final int attr7F0405FE = 2130970110;
    public static final int attr7F040107 = 2130968839;
    public static final int attr7F04007A = 2130968698;
    public static final int attr7F0405BA = 2130970042;
    public static final int attr7F040578 = 2130969976;
}

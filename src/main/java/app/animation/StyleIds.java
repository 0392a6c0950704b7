/*
 * Holds 37 named int constants that other code reads by name; all 37 values are distinct, so no
 * two names stand for the same value.
 */
package app.animation;

public final class StyleIds {
    /**
     * style1, style35, style30, style17 and style32 hold the unbroken run 2130969705 through
     * 2130969709, declared out of numeric order.
     */
    public static final int style1 = 2130969705;
    public static final int style2 = 2130969535;
    public static final int style3 = 2130969437;
    public static final int style4 = 2130969723;
    public static final int style5 = 2130969439;
    /**
     * style6, style4, style25 and style8 hold the run 2130969722 through 2130969725, with style37
     * just above at 2130969727.
     */
    public static final int style6 = 2130969722;
    public static final int style7 = 2130969513;
    public static final int style8 = 2130969725;
    public static final int style9 = 2130969536;
    public static final int style10 = 2130969785;
    public static final int style11 = 2130969498;
    public static final int style12 = 2130969665;
    public static final int style13 = 2130969640;
    /**
     * style14, style16, style28 and style34 are the only values below 2130969000; every other
     * value lies between 2130969402 and 2130969785.
     */
    public static final int style14 = 2130968576;
    public static final int style15 = 2130969469;
    public static final int style16 = 2130968583;
    public static final int style17 = 2130969708;
    public static final int style18 = 2130969690;
    public static final int style19 = 2130969496;
    public static final int style20 = 2130969402;
    /**
     * style20 and style21 are the only pair declared next to each other that also hold consecutive
     * values.
     */
    public static final int style21 = 2130969403;
    public static final int style22 = 2130969429;
    public static final int style23 = 2130969695;
    public static final int style24 = 2130969509;
    public static final int style25 = 2130969724;
    public static final int style26 = 2130969441;
    public static final int style27 = 2130969696;
    public static final int style28 = 2130968591;
    public static final int style29 = 2130969497;
    public static final int style30 = 2130969707;
    public static final int style31 = 2130969682;
    public static final int style32 = 2130969709;
    public static final int style33 = 2130969466;
    public static final int style34 = 2130968579;
    public static final int style35 = 2130969706;
    public static final int style36 = 2130969697;
    public static final int style37 = 2130969727;
}

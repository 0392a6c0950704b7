/*
 * Holds two kinds of constants: 113 small ints, attr1 through attr113, each between 0 and 33, and
 * ten arrays, group1 through group10, of large ints. Nothing here is computed; readers use the
 * values by name, so editing one changes it for all of them.
 */
package app.animation;

public final class StyleableIds {
    /**
     * Many small values repeat, so code comparing them cannot tell the names apart; for example, 3
     * is held by attr2, attr4, attr14, attr42, attr46, attr69 and attr99.
     */
    public static final int attr1 = 17;
    public static final int attr2 = 3;
    public static final int attr3 = 8;
    public static final int attr4 = 3;
    public static final int attr5 = 30;
    public static final int attr6 = 2;
    public static final int attr7 = 23;
    public static final int attr8 = 7;
    public static final int attr9 = 22;
    public static final int attr10 = 7;
    public static final int attr11 = 5;
    public static final int attr12 = 32;
    public static final int attr13 = 10;
    public static final int attr14 = 3;
    public static final int attr15 = 1;
    public static final int attr16 = 6;
    public static final int attr17 = 10;
    public static final int attr18 = 25;
    public static final int attr19 = 9;
    /**
     * Value 0 is held by ten names: attr20, attr39, attr49, attr55, attr67, attr74, attr97,
     * attr101, attr103 and attr107.
     */
    public static final int attr20 = 0;
    public static final int attr21 = 27;
    public static final int attr22 = 1;
    public static final int attr23 = 5;
    public static final int attr24 = 11;
    public static final int attr25 = 10;
    public static final int attr26 = 1;
    public static final int attr27 = 7;
    public static final int attr28 = 12;
    public static final int attr29 = 11;
    public static final int attr30 = 5;
    public static final int attr31 = 12;
    public static final int attr32 = 2;
    public static final int attr33 = 1;
    public static final int attr34 = 8;
    public static final int attr35 = 4;
    /**
     * 33 is the largest small value, and group3, with 34 entries, is the longest array.
     */
    public static final int attr36 = 33;
    public static final int attr37 = 7;
    public static final int attr38 = 17;
    public static final int attr39 = 0;
    public static final int attr40 = 20;
    public static final int attr41 = 6;
    public static final int attr42 = 3;
    public static final int attr43 = 13;
    public static final int attr44 = 4;
    public static final int attr45 = 9;
    public static final int attr46 = 3;
    public static final int attr47 = 28;
    public static final int attr48 = 8;
    public static final int attr49 = 0;
    public static final int attr50 = 8;
    public static final int attr51 = 14;
    public static final int attr52 = 9;
    public static final int attr53 = 1;
    public static final int attr54 = 7;
    public static final int attr55 = 0;
    public static final int attr56 = 2;
    public static final int attr57 = 5;
    public static final int attr58 = 2;
    public static final int attr59 = 14;
    public static final int attr60 = 10;
    public static final int attr61 = 6;
    public static final int attr62 = 14;
    public static final int attr63 = 20;
    public static final int attr64 = 7;
    public static final int attr65 = 21;
    public static final int attr66 = 6;
    public static final int attr67 = 0;
    public static final int attr68 = 1;
    public static final int attr69 = 3;
    public static final int attr70 = 8;
    public static final int attr71 = 5;
    public static final int attr72 = 8;
    public static final int attr73 = 24;
    public static final int attr74 = 0;
    public static final int attr75 = 15;
    public static final int attr76 = 4;
    public static final int attr77 = 19;
    public static final int attr78 = 16;
    public static final int attr79 = 13;
    public static final int attr80 = 12;
    public static final int attr81 = 6;
    public static final int attr82 = 4;
    public static final int attr83 = 21;
    public static final int attr84 = 2;
    public static final int attr85 = 1;
    public static final int attr86 = 15;
    public static final int attr87 = 16;
    public static final int attr88 = 31;
    public static final int attr89 = 1;
    public static final int attr90 = 4;
    public static final int attr91 = 15;
    public static final int attr92 = 1;
    public static final int attr93 = 5;
    public static final int attr94 = 2;
    public static final int attr95 = 2;
    public static final int attr96 = 6;
    public static final int attr97 = 0;
    public static final int attr98 = 29;
    public static final int attr99 = 3;
    public static final int attr100 = 19;
    public static final int attr101 = 0;
    public static final int attr102 = 1;
    public static final int attr103 = 0;
    public static final int attr104 = 11;
    public static final int attr105 = 13;
    public static final int attr106 = 11;
    public static final int attr107 = 0;
    public static final int attr108 = 4;
    public static final int attr109 = 9;
    public static final int attr110 = 18;
    public static final int attr111 = 18;
    public static final int attr112 = 16;
    public static final int attr113 = 26;
    /**
     * Two consecutive values; every array here lists its entries in ascending order, so new
     * entries should keep that order.
     */
    public static final int[] group1 = new int[]{2130969543, 2130969544};
    /**
     * Four ascending values, none of which appears in another array.
     */
    public static final int[] group2 = new int[]{2130969442, 2130969482, 2130969624, 2130969779};
    /**
     * 34 entries: four smaller values, then thirty larger ones; 16843039 also appears in group7,
     * and 2130969408, 2130969409 and 2130969598 also appear in group8.
     */
    public static final int[] group3 = new int[]{16843039, 16843040, 16843071, 16843072, 2130969408, 2130969409, 2130969412, 2130969413,
            2130969414, 2130969415, 2130969537, 2130969547, 2130969548, 2130969549, 2130969550, 2130969567,
            2130969568, 2130969569, 2130969570, 2130969571, 2130969572, 2130969598, 2130969606, 2130969607,
            2130969608, 2130969609, 2130969621, 2130969622, 2130969623, 2130969781, 2130969782, 2130969783,
            2130969784, 2130969805};
    /**
     * Two entries, one small and one large, in ascending order.
     */
    public static final int[] group4 = new int[]{16843173, 2130969557};
    /**
     * The consecutive pair 2130969545 and 2130969546, sitting just above group1's pair 2130969543
     * and 2130969544.
     */
    public static final int[] group5 = new int[]{2130969545, 2130969546};
    /**
     * Nine entries; its first two values, 16842901 and 16842904, also open group7.
     */
    public static final int[] group6 = new int[]{16842901, 16842904, 2130969407, 2130969560, 2130969582, 2130969749, 2130969750, 2130969804,
            2130969806};
    /**
     * Twelve entries: eight smaller values followed by four larger ones; 16842923 is shared with
     * group10, and 16843039 with group3.
     */
    public static final int[] group7 = new int[]{16842901, 16842904, 16842923, 16843039, 16843087, 16843091, 16843101, 16843287, 2130969562,
            2130969563, 2130969564, 2130969747};
    /**
     * Nine entries, three of which, 2130969408, 2130969409 and 2130969598, also appear in group3.
     */
    public static final int[] group8 = new int[]{2130969406, 2130969408, 2130969409, 2130969538, 2130969598, 2130969599, 2130969600,
            2130969601, 2130969602};
    /**
     * 22 entries in two unbroken runs: 2130969625 through 2130969638 (14 values) and 2130969728
     * through 2130969735 (8 values).
     */
    public static final int[] group9 = new int[]{2130969625, 2130969626, 2130969627, 2130969628, 2130969629, 2130969630, 2130969631,
            2130969632, 2130969633, 2130969634, 2130969635, 2130969636, 2130969637, 2130969638, 2130969728,
            2130969729, 2130969730, 2130969731, 2130969732, 2130969733, 2130969734, 2130969735};
    /**
     * 18 entries: one smaller value, 16842923, then the unbroken run 2130969786 through
     * 2130969802.
     */
    public static final int[] group10 = new int[]{16842923, 2130969786, 2130969787, 2130969788, 2130969789, 2130969790, 2130969791,
            2130969792, 2130969793, 2130969794, 2130969795, 2130969796, 2130969797, 2130969798, 2130969799,
            2130969800, 2130969801, 2130969802};
}

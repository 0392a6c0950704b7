/*
 * Holds constant data only, with no methods: 206 int fields named attr01 to attr206 with small
 * values from 0 to 126, followed by 27 int arrays named styleable01 to styleable27 filled with
 * large hex values. Nothing here ties a given attr field to a given array, so any pairing is made
 * by the code that reads them. Each array lists its entries in strictly ascending order without
 * repeats. Wherever an array mixes the prefixes 0x0101 and 0x7f04, the 0x0101 entries therefore
 * come first.
 */
package app.res.idsGroup;

/**
 * The class is final and declares no constructor, so the compiler adds a public no-argument one;
 * an instance would hold no state, since every member is static.
 */
public final class StoragePathHelper {
    /**
     * Each attr field is a static final int set from a literal, which makes it a compile-time
     * constant that javac copies into every class that reads it; after changing a value here,
     * recompile those classes or they keep the old number.
     */
    public static final int attr01 = 3;
    public static final int attr02 = 8;
    public static final int attr03 = 10;
    public static final int attr04 = 5;
    public static final int attr05 = 27;
    /**
     * Values repeat across fields: attr03 and attr06 are both 10, and attr16, attr27 and attr32
     * are all 0, so a value seen at run time cannot be traced back to one field.
     */
    public static final int attr06 = 10;
    public static final int attr07 = 1;
    public static final int attr08 = 11;
    public static final int attr09 = 1;
    public static final int attr10 = 8;
    public static final int attr11 = 1;
    public static final int attr12 = 26;
    public static final int attr13 = 5;
    public static final int attr14 = 2;
    public static final int attr15 = 12;
    public static final int attr16 = 0;
    public static final int attr17 = 1;
    public static final int attr18 = 2;
    public static final int attr19 = 1;
    public static final int attr20 = 26;
    public static final int attr21 = 19;
    /**
     * attr22 is one of eleven fields holding the values 116 to 126, each exactly once; read as
     * zero-based positions, only styleable10, with 127 entries, has slots that high, and 126 is
     * exactly its last index.
     */
    public static final int attr22 = 117;
    public static final int attr23 = 16;
    public static final int attr24 = 15;
    public static final int attr25 = 3;
    public static final int attr26 = 2;
    public static final int attr27 = 0;
    public static final int attr28 = 4;
    public static final int attr29 = 12;
    public static final int attr30 = 4;
    public static final int attr31 = 125;
    public static final int attr32 = 0;
    public static final int attr33 = 15;
    public static final int attr34 = 1;
    public static final int attr35 = 2;
    public static final int attr36 = 10;
    public static final int attr37 = 15;
    public static final int attr38 = 4;
    public static final int attr39 = 23;
    public static final int attr40 = 8;
    public static final int attr41 = 12;
    public static final int attr42 = 28;
    public static final int attr43 = 1;
    public static final int attr44 = 0;
    public static final int attr45 = 17;
    public static final int attr46 = 2;
    public static final int attr47 = 6;
    public static final int attr48 = 1;
    public static final int attr49 = 10;
    public static final int attr50 = 22;
    public static final int attr51 = 3;
    public static final int attr52 = 3;
    public static final int attr53 = 14;
    public static final int attr54 = 22;
    public static final int attr55 = 0;
    public static final int attr56 = 17;
    public static final int attr57 = 4;
    public static final int attr58 = 5;
    public static final int attr59 = 123;
    public static final int attr60 = 7;
    public static final int attr61 = 16;
    public static final int attr62 = 5;
    public static final int attr63 = 4;
    public static final int attr64 = 18;
    public static final int attr65 = 0;
    public static final int attr66 = 15;
    public static final int attr67 = 1;
    public static final int attr68 = 3;
    public static final int attr69 = 3;
    public static final int attr70 = 0;
    public static final int attr71 = 9;
    public static final int attr72 = 119;
    public static final int attr73 = 8;
    public static final int attr74 = 0;
    public static final int attr75 = 2;
    public static final int attr76 = 11;
    public static final int attr77 = 8;
    public static final int attr78 = 0;
    public static final int attr79 = 116;
    public static final int attr80 = 1;
    public static final int attr81 = 17;
    public static final int attr82 = 7;
    public static final int attr83 = 4;
    public static final int attr84 = 13;
    public static final int attr85 = 3;
    public static final int attr86 = 3;
    public static final int attr87 = 7;
    public static final int attr88 = 15;
    public static final int attr89 = 1;
    public static final int attr90 = 1;
    public static final int attr91 = 11;
    public static final int attr92 = 13;
    public static final int attr93 = 7;
    public static final int attr94 = 12;
    public static final int attr95 = 15;
    public static final int attr96 = 7;
    public static final int attr97 = 5;
    public static final int attr98 = 9;
    public static final int attr99 = 13;
    public static final int attr100 = 25;
    public static final int attr101 = 2;
    public static final int attr102 = 0;
    public static final int attr103 = 7;
    public static final int attr104 = 24;
    public static final int attr105 = 16;
    public static final int attr106 = 10;
    public static final int attr107 = 22;
    public static final int attr108 = 2;
    public static final int attr109 = 27;
    public static final int attr110 = 1;
    public static final int attr111 = 2;
    public static final int attr112 = 2;
    public static final int attr113 = 3;
    public static final int attr114 = 25;
    public static final int attr115 = 1;
    public static final int attr116 = 20;
    public static final int attr117 = 6;
    public static final int attr118 = 5;
    public static final int attr119 = 21;
    public static final int attr120 = 120;
    public static final int attr121 = 1;
    public static final int attr122 = 10;
    public static final int attr123 = 0;
    public static final int attr124 = 3;
    public static final int attr125 = 13;
    public static final int attr126 = 0;
    public static final int attr127 = 12;
    public static final int attr128 = 29;
    public static final int attr129 = 2;
    public static final int attr130 = 11;
    public static final int attr131 = 2;
    public static final int attr132 = 20;
    public static final int attr133 = 3;
    public static final int attr134 = 14;
    public static final int attr135 = 5;
    public static final int attr136 = 1;
    public static final int attr137 = 6;
    public static final int attr138 = 3;
    public static final int attr139 = 2;
    public static final int attr140 = 18;
    public static final int attr141 = 0;
    public static final int attr142 = 9;
    public static final int attr143 = 21;
    public static final int attr144 = 12;
    public static final int attr145 = 118;
    public static final int attr146 = 6;
    public static final int attr147 = 14;
    public static final int attr148 = 0;
    public static final int attr149 = 124;
    public static final int attr150 = 0;
    public static final int attr151 = 28;
    public static final int attr152 = 1;
    public static final int attr153 = 0;
    public static final int attr154 = 2;
    public static final int attr155 = 1;
    public static final int attr156 = 2;
    public static final int attr157 = 2;
    public static final int attr158 = 4;
    public static final int attr159 = 19;
    public static final int attr160 = 6;
    public static final int attr161 = 0;
    public static final int attr162 = 6;
    public static final int attr163 = 7;
    public static final int attr164 = 13;
    public static final int attr165 = 4;
    public static final int attr166 = 0;
    public static final int attr167 = 121;
    public static final int attr168 = 7;
    public static final int attr169 = 0;
    public static final int attr170 = 5;
    public static final int attr171 = 11;
    public static final int attr172 = 3;
    /**
     * attr173 is 86, the only value between 30 and 115; every other field is at most 29 (attr128)
     * or one of 116 to 126.
     */
    public static final int attr173 = 86;
    public static final int attr174 = 5;
    public static final int attr175 = 2;
    public static final int attr176 = 2;
    public static final int attr177 = 4;
    public static final int attr178 = 19;
    public static final int attr179 = 1;
    public static final int attr180 = 1;
    public static final int attr181 = 122;
    public static final int attr182 = 4;
    public static final int attr183 = 14;
    public static final int attr184 = 0;
    public static final int attr185 = 3;
    public static final int attr186 = 5;
    public static final int attr187 = 3;
    public static final int attr188 = 9;
    public static final int attr189 = 18;
    public static final int attr190 = 126;
    public static final int attr191 = 6;
    public static final int attr192 = 14;
    public static final int attr193 = 0;
    public static final int attr194 = 14;
    public static final int attr195 = 20;
    public static final int attr196 = 0;
    public static final int attr197 = 13;
    public static final int attr198 = 3;
    public static final int attr199 = 9;
    public static final int attr200 = 0;
    public static final int attr201 = 4;
    public static final int attr202 = 4;
    public static final int attr203 = 2;
    public static final int attr204 = 0;
    public static final int attr205 = 8;
    /**
     * attr206 is the last int field; the arrays below follow their own numbering, separate from
     * the attr sequence.
     */
    public static final int attr206 = 5;
    /**
     * final fixes only the reference: the elements stay writable, and since every reader gets this
     * same array object, a write by one is seen by all. Its 29 entries rise from 0x7f040055 to
     * 0x7f0405fb, so valid indices are 0 to 28.
     */
    public static final int[] styleable01 = {
        0x7f040055 ,0x7f04005c ,0x7f04005d ,0x7f040113
        ,0x7f040114 ,0x7f040115 ,0x7f040116 ,0x7f040117
        ,0x7f040118 ,0x7f04013e ,0x7f040150 ,0x7f040151
        ,0x7f04016c ,0x7f0401c9 ,0x7f0401d0 ,0x7f0401d6
        ,0x7f0401d7 ,0x7f0401da ,0x7f0401eb ,0x7f0401fe
        ,0x7f040288 ,0x7f0402f7 ,0x7f04032f ,0x7f040336
        ,0x7f040337 ,0x7f040582 ,0x7f040586 ,0x7f0405ef
        ,0x7f0405fb 
    };
    /**
     * styleable02 and styleable03 each hold one 0x0101 value, so index 0 is their only valid
     * position and any other index throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] styleable02 = {
        0x010100b3 
    };
    public static final int[] styleable03 = {
        0x0101013f 
    };
    /**
     * Five of these six entries also appear in styleable01; only 0x7f0400dc is new. A shared value
     * can sit at different indices: 0x7f0401c9 is index 3 here but index 13 in styleable01, so a
     * position valid in one array does not carry over to another.
     */
    public static final int[] styleable04 = {
        0x7f040055 ,0x7f04005c ,0x7f0400dc ,0x7f0401c9
        ,0x7f040586 ,0x7f0405fb 
    };
    /**
     * One 0x0101 value leads seven 0x7f04 values; that first entry, 0x010100f2, is also the first
     * entry of styleable27.
     */
    public static final int[] styleable05 = {
        0x010100f2 ,0x7f04008e ,0x7f04008f ,0x7f04027c
        ,0x7f04027d ,0x7f0402f3 ,0x7f040513 ,0x7f04051b 
    };
    /**
     * One 0x0101 value is followed by three 0x7f04 values; the last two, 0x7f0405ed and
     * 0x7f0405ee, are adjacent numbers.
     */
    public static final int[] styleable06 = {
        0x01010119 ,0x7f04052f ,0x7f0405ed ,0x7f0405ee 
    };
    /**
     * Same shape as styleable06, and the three 0x7f04 entries here, 0x7f0405e8 to 0x7f0405ea, are
     * consecutive.
     */
    public static final int[] styleable07 = {
        0x01010142 ,0x7f0405e8 ,0x7f0405e9 ,0x7f0405ea 
    };
    /**
     * All seven entries carry the 0x0101 prefix; the first, 0x01010034, also opens styleable09.
     */
    public static final int[] styleable08 = {
        0x01010034 ,0x0101016d ,0x0101016e ,0x0101016f
        ,0x01010170 ,0x01010392 ,0x01010393 
    };
    /**
     * It has 22 entries, one 0x0101 value then 21 0x7f04 values. Its entries at indices 16, 17, 20
     * and 21 (0x7f0401b4, 0x7f0401bd, 0x7f0405ae, 0x7f0405d0) are also the last four of
     * styleable23, at indices 12 to 15 there.
     */
    public static final int[] styleable09 = {
        0x01010034 ,0x7f04004f ,0x7f040050 ,0x7f040051
        ,0x7f040052 ,0x7f040053 ,0x7f04015c ,0x7f04015d
        ,0x7f04015e ,0x7f04015f ,0x7f040161 ,0x7f040162
        ,0x7f040163 ,0x7f040164 ,0x7f04016f ,0x7f04019c
        ,0x7f0401b4 ,0x7f0401bd ,0x7f040216 ,0x7f040275
        ,0x7f0405ae ,0x7f0405d0 
    };
    /**
     * The longest array, at 127 entries: two 0x0101 values, then 125 0x7f04 values from 0x7f040012
     * to 0x7f040635. Indices run 0 to 126, the same range the attr values cover; index 127 or
     * above would throw.
     */
    public static final int[] styleable10 = {
        0x01010057 ,0x010100ae ,0x7f040012 ,0x7f040013
        ,0x7f040014 ,0x7f040015 ,0x7f040016 ,0x7f040017
        ,0x7f040018 ,0x7f040019 ,0x7f04001a ,0x7f04001b
        ,0x7f04001c ,0x7f04001d ,0x7f04001e ,0x7f040020
        ,0x7f040021 ,0x7f040022 ,0x7f040023 ,0x7f040024
        ,0x7f040025 ,0x7f040026 ,0x7f040027 ,0x7f040028
        ,0x7f040029 ,0x7f04002a ,0x7f04002b ,0x7f04002c
        ,0x7f04002d ,0x7f04002e ,0x7f04002f ,0x7f040030
        ,0x7f040031 ,0x7f040032 ,0x7f040036 ,0x7f040038
        ,0x7f040039 ,0x7f04003a ,0x7f04003b ,0x7f04004e
        ,0x7f040076 ,0x7f040087 ,0x7f040088 ,0x7f040089
        ,0x7f04008a ,0x7f04008b ,0x7f040090 ,0x7f040091
        ,0x7f0400aa ,0x7f0400b3 ,0x7f0400f4 ,0x7f0400f5
        ,0x7f0400f6 ,0x7f0400f7 ,0x7f0400f8 ,0x7f0400f9
        ,0x7f0400fa ,0x7f040101 ,0x7f040102 ,0x7f040108
        ,0x7f040122 ,0x7f04014c ,0x7f04014d ,0x7f04014e
        ,0x7f040155 ,0x7f040157 ,0x7f040166 ,0x7f040167
        ,0x7f040169 ,0x7f04016a ,0x7f04016b ,0x7f0401d6
        ,0x7f0401e5 ,0x7f040278 ,0x7f040279 ,0x7f04027a
        ,0x7f04027b ,0x7f04027e ,0x7f04027f ,0x7f040280
        ,0x7f040281 ,0x7f040282 ,0x7f040283 ,0x7f040284
        ,0x7f040285 ,0x7f040286 ,0x7f040318 ,0x7f040319
        ,0x7f04031a ,0x7f04032e ,0x7f040330 ,0x7f0404d6
        ,0x7f0404d8 ,0x7f0404d9 ,0x7f0404da ,0x7f0404fc
        ,0x7f0404fd ,0x7f0404fe ,0x7f0404ff ,0x7f040526
        ,0x7f040527 ,0x7f04058d ,0x7f0405b9 ,0x7f0405bb
        ,0x7f0405bc ,0x7f0405bd ,0x7f0405bf ,0x7f0405c0
        ,0x7f0405c1 ,0x7f0405c2 ,0x7f0405ca ,0x7f0405cb
        ,0x7f0405fd ,0x7f0405fe ,0x7f0405ff ,0x7f040600
        ,0x7f04061e ,0x7f04062c ,0x7f04062d ,0x7f04062e
        ,0x7f04062f ,0x7f040630 ,0x7f040631 ,0x7f040632
        ,0x7f040633 ,0x7f040634 ,0x7f040635 
    };
    /**
     * A single 0x7f04 entry, with no 0x0101 value before it.
     */
    public static final int[] styleable11 = {
        0x7f04003e 
    };
    /**
     * styleable12 and styleable13 share a shape: one 0x0101 value followed by three 0x7f04 values.
     */
    public static final int[] styleable12 = {
        0x01010108 ,0x7f0400a7 ,0x7f0400a8 ,0x7f0400a9
    };
    public static final int[] styleable13 = {
        0x01010107 ,0x7f04008c ,0x7f040092 ,0x7f040093
    };
    /**
     * Nine entries: five 0x0101 values, then four 0x7f04 values from 0x7f040151 to 0x7f04050f.
     */
    public static final int[] styleable14 = {
        0x010100af ,0x010100c4 ,0x01010126 ,0x01010127
        ,0x01010128 ,0x7f040151 ,0x7f040156 ,0x7f0402c2
        ,0x7f04050f 
    };
    /**
     * Two 0x0101 values that are adjacent numbers, 0x010102ac and 0x010102ad.
     */
    public static final int[] styleable15 = {
        0x010102ac ,0x010102ad 
    };
    /**
     * Five of these six values reappear in styleable17 at shifted indices; 0x010101e0 does not
     * appear there.
     */
    public static final int[] styleable16 = {
        0x0101000e ,0x010100d0 ,0x01010194 ,0x010101de
        ,0x010101df ,0x010101e0 
    };
    /**
     * It has 23 entries, thirteen 0x0101 values and ten 0x7f04 values; 0x010101e1 to 0x010101e5
     * form a run of five adjacent numbers.
     */
    public static final int[] styleable17 = {
        0x01010002 ,0x0101000e ,0x010100d0 ,0x01010106
        ,0x01010194 ,0x010101de ,0x010101df ,0x010101e1
        ,0x010101e2 ,0x010101e3 ,0x010101e4 ,0x010101e5
        ,0x0101026f ,0x7f04001f ,0x7f040033 ,0x7f040035
        ,0x7f040040 ,0x7f040112 ,0x7f0401e0 ,0x7f0401e1
        ,0x7f0402fe ,0x7f04050a ,0x7f040602 
    };
    /**
     * Nine entries; 0x0101012c to 0x01010131 are six adjacent values at indices 1 to 6, followed
     * by two 0x7f04 values.
     */
    public static final int[] styleable18 = {
        0x010100ae ,0x0101012c ,0x0101012d ,0x0101012e
        ,0x0101012f ,0x01010130 ,0x01010131 ,0x7f040334
        ,0x7f040580 
    };
    /**
     * Three entries; 0x01010176 is index 0 here and index 1 in styleable22.
     */
    public static final int[] styleable19 = {
        0x01010176 ,0x010102c9 ,0x7f04030a 
    };
    /**
     * Two 0x7f04 values and no 0x0101 value.
     */
    public static final int[] styleable20 = {
        0x7f04030c ,0x7f040312 
    };
    /**
     * It has 17 entries, four 0x0101 values then thirteen 0x7f04 values; 0x010100da is index 0
     * here and index 1 in styleable25.
     */
    public static final int[] styleable21 = {
        0x010100da ,0x0101011f ,0x01010220 ,0x01010264
        ,0x7f0400d5 ,0x7f040109 ,0x7f040147 ,0x7f0401c4
        ,0x7f0401e2 ,0x7f040217 ,0x7f0404d2 ,0x7f0404d3
        ,0x7f0404fa ,0x7f0404fb ,0x7f040581 ,0x7f04058a
        ,0x7f040624 
    };
    /**
     * Its last entry, 0x7f04032f at index 4, also sits at index 22 of styleable01 and index 17 of
     * styleable24.
     */
    public static final int[] styleable22 = {
        0x010100b2 ,0x01010176 ,0x0101017b ,0x01010262
        ,0x7f04032f 
    };
    /**
     * It has 16 entries: twelve 0x0101 values, then the four 0x7f04 values it shares with
     * styleable09.
     */
    public static final int[] styleable23 = {
        0x01010095 ,0x01010096 ,0x01010097 ,0x01010098
        ,0x0101009a ,0x0101009b ,0x01010161 ,0x01010162
        ,0x01010163 ,0x01010164 ,0x010103ac ,0x01010585
        ,0x7f0401b4 ,0x7f0401bd ,0x7f0405ae ,0x7f0405d0
    };
    /**
     * It has 30 entries, the most after styleable10. The run 0x7f040113 to 0x7f040118 takes
     * indices 5 to 10 here and indices 3 to 8 in styleable01.
     */
    public static final int[] styleable24 = {
        0x010100af ,0x01010140 ,0x7f04008d ,0x7f0400ed
        ,0x7f0400ee ,0x7f040113 ,0x7f040114 ,0x7f040115
        ,0x7f040116 ,0x7f040117 ,0x7f040118 ,0x7f040288
        ,0x7f040289 ,0x7f0402ba ,0x7f0402c3 ,0x7f0402f4
        ,0x7f0402f5 ,0x7f04032f ,0x7f040582 ,0x7f040584
        ,0x7f040585 ,0x7f0405ef ,0x7f0405f3 ,0x7f0405f4
        ,0x7f0405f5 ,0x7f0405f6 ,0x7f0405f7 ,0x7f0405f8
        ,0x7f0405f9 ,0x7f0405fa 
    };
    /**
     * Five entries; its first, 0x01010000, is the smallest value in any array here.
     */
    public static final int[] styleable25 = {
        0x01010000 ,0x010100da ,0x7f04030e ,0x7f040311
        ,0x7f0405da 
    };
    /**
     * Three entries: one 0x0101 value and two adjacent 0x7f04 values.
     */
    public static final int[] styleable26 = {
        0x010100d4 ,0x7f04005e ,0x7f04005f 
    };
    /**
     * The last array holds three 0x0101 values; 0x010100f2 and 0x010100f3 are adjacent, and the
     * first of them also opens styleable05.
     */
    public static final int[] styleable27 = {
        0x010100d0 ,0x010100f2 ,0x010100f3 
    };
}

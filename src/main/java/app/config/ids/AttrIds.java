/*
 * Holds lookup data in two forms: 368 int constants with values from 0 to 123, used as zero-based
 * positions, and thirteen int arrays of ids, each listed in ascending order. A caller picks an
 * array and reads array[constant] to get one id. The class has no methods and does no bounds
 * checks, so the caller must pair each constant with an array long enough for it. The int
 * constants are compile-time constants that javac copies into each class compiled against them.
 * The arrays are built once when the class is initialized and are shared by every reader.
 */
package app.config.ids;

/**
 * Styleable attribute indices and the attribute id arrays they index into.
 */
public final class AttrIds {

    /**
     * Each constInt value is a zero-based position, and values repeat: constInt016 and constInt017
     * are both 3, and many constants are 0. A constant names an id only together with the array it
     * is meant for, because the same position holds different ids in different arrays. For
     * example, constInt001 is 30, which gives idArray01[30] = 2130968677 but idArray02[30] =
     * 2130968779. These are static final ints with constant initializers, so callers hold the
     * number itself. Changing one here therefore needs those callers to be recompiled.
     */
    public static final int constInt001 = 30;
    public static final int constInt002 = 51;
    public static final int constInt003 = 34;
    public static final int constInt004 = 31;
    /**
     * Position 4 is the last valid position in the five-entry arrays idArray10 and idArray13.
     * idArray10[4] is 2130970147, the same id that idArray01 holds at position 123, which shows
     * that shared ids need not share positions.
     */
    public static final int constInt005 = 4;
    public static final int constInt006 = 104;
    public static final int constInt007 = 20;
    public static final int constInt008 = 6;
    public static final int constInt009 = 92;
    public static final int constInt010 = 88;
    public static final int constInt011 = 20;
    public static final int constInt012 = 69;
    public static final int constInt013 = 32;
    public static final int constInt014 = 73;
    public static final int constInt015 = 16;
    public static final int constInt016 = 3;
    public static final int constInt017 = 3;
    public static final int constInt018 = 6;
    public static final int constInt019 = 90;
    public static final int constInt020 = 62;
    public static final int constInt021 = 29;
    public static final int constInt022 = 15;
    public static final int constInt023 = 9;
    public static final int constInt024 = 15;
    public static final int constInt025 = 102;
    public static final int constInt026 = 9;
    public static final int constInt027 = 98;
    public static final int constInt028 = 2;
    public static final int constInt029 = 9;
    public static final int constInt030 = 69;
    public static final int constInt031 = 29;
    public static final int constInt032 = 18;
    public static final int constInt033 = 25;
    public static final int constInt034 = 55;
    public static final int constInt035 = 7;
    public static final int constInt036 = 10;
    public static final int constInt037 = 81;
    public static final int constInt038 = 56;
    public static final int constInt039 = 4;
    public static final int constInt040 = 101;
    public static final int constInt041 = 54;
    public static final int constInt042 = 17;
    public static final int constInt043 = 19;
    public static final int constInt044 = 95;
    public static final int constInt045 = 101;
    public static final int constInt046 = 56;
    public static final int constInt047 = 55;
    public static final int constInt048 = 64;
    public static final int constInt049 = 89;
    /**
     * At 119 this constant is past the end of idArray02 (last position 114) and idArray04 (last
     * position 107), and reading either with it throws ArrayIndexOutOfBoundsException. idArray01
     * and idArray05 are long enough for it.
     */
    public static final int constInt050 = 119;
    public static final int constInt051 = 103;
    public static final int constInt052 = 45;
    public static final int constInt053 = 93;
    public static final int constInt054 = 27;
    public static final int constInt055 = 87;
    public static final int constInt056 = 75;
    public static final int constInt057 = 111;
    public static final int constInt058 = 38;
    public static final int constInt059 = 2;
    public static final int constInt060 = 111;
    public static final int constInt061 = 97;
    public static final int constInt062 = 79;
    public static final int constInt063 = 79;
    public static final int constInt064 = 22;
    /**
     * Zero selects the first entry. With constInt065, idArray01, idArray02, idArray04, idArray05
     * and idArray07 all yield 16842948. idArray06 yields 2130968651 and idArray12 yields 16843552,
     * so matching first entries in the longer arrays do not carry over to the short ones.
     */
    public static final int constInt065 = 0;
    public static final int constInt066 = 4;
    public static final int constInt067 = 4;
    public static final int constInt068 = 109;
    public static final int constInt069 = 4;
    public static final int constInt070 = 39;
    public static final int constInt071 = 10;
    public static final int constInt072 = 93;
    public static final int constInt073 = 57;
    public static final int constInt074 = 76;
    public static final int constInt075 = 66;
    public static final int constInt076 = 0;
    public static final int constInt077 = 100;
    public static final int constInt078 = 17;
    public static final int constInt079 = 72;
    public static final int constInt080 = 16;
    public static final int constInt081 = 21;
    public static final int constInt082 = 98;
    public static final int constInt083 = 82;
    public static final int constInt084 = 60;
    public static final int constInt085 = 56;
    public static final int constInt086 = 4;
    public static final int constInt087 = 57;
    public static final int constInt088 = 27;
    public static final int constInt089 = 18;
    public static final int constInt090 = 73;
    public static final int constInt091 = 64;
    public static final int constInt092 = 59;
    public static final int constInt093 = 44;
    public static final int constInt094 = 24;
    public static final int constInt095 = 78;
    public static final int constInt096 = 74;
    public static final int constInt097 = 86;
    public static final int constInt098 = 102;
    public static final int constInt099 = 48;
    public static final int constInt100 = 74;
    public static final int constInt101 = 18;
    public static final int constInt102 = 17;
    public static final int constInt103 = 32;
    public static final int constInt104 = 101;
    public static final int constInt105 = 85;
    public static final int constInt106 = 23;
    public static final int constInt107 = 81;
    public static final int constInt108 = 66;
    public static final int constInt109 = 68;
    public static final int constInt110 = 69;
    public static final int constInt111 = 8;
    public static final int constInt112 = 22;
    public static final int constInt113 = 108;
    public static final int constInt114 = 61;
    /**
     * At 116 this constant is beyond idArray02, which has 115 entries, and beyond idArray04, which
     * has 108. Among the arrays here, only idArray01 (124 entries) and idArray05 (122 entries)
     * have a position 116.
     */
    public static final int constInt115 = 116;
    public static final int constInt116 = 90;
    public static final int constInt117 = 80;
    public static final int constInt118 = 0;
    public static final int constInt119 = 41;
    /**
     * Position 13 shows how extra entries shift later positions. idArray01[13] is 16843551.
     * idArray05 has two extra ids, 16843189 and 16843190, at positions 13 and 14, so 16843551 sits
     * at idArray05[15] instead.
     */
    public static final int constInt120 = 13;
    public static final int constInt121 = 107;
    public static final int constInt122 = 80;
    public static final int constInt123 = 61;
    public static final int constInt124 = 97;
    public static final int constInt125 = 94;
    public static final int constInt126 = 65;
    public static final int constInt127 = 24;
    public static final int constInt128 = 21;
    public static final int constInt129 = 91;
    public static final int constInt130 = 78;
    public static final int constInt131 = 121;
    public static final int constInt132 = 14;
    /**
     * A value of 1 is, with 0, one of only two positions valid in the two-entry arrays idArray03,
     * idArray09 and idArray11. Here idArray03[1] is 2130969387 and idArray11[1] is 2130968848.
     */
    public static final int constInt133 = 1;
    public static final int constInt134 = 3;
    public static final int constInt135 = 1;
    public static final int constInt136 = 67;
    public static final int constInt137 = 4;
    public static final int constInt138 = 57;
    public static final int constInt139 = 98;
    public static final int constInt140 = 9;
    public static final int constInt141 = 87;
    public static final int constInt142 = 65;
    public static final int constInt143 = 2;
    public static final int constInt144 = 16;
    public static final int constInt145 = 33;
    public static final int constInt146 = 23;
    public static final int constInt147 = 104;
    public static final int constInt148 = 91;
    public static final int constInt149 = 55;
    public static final int constInt150 = 6;
    public static final int constInt151 = 66;
    public static final int constInt152 = 94;
    public static final int constInt153 = 11;
    public static final int constInt154 = 66;
    public static final int constInt155 = 96;
    public static final int constInt156 = 33;
    public static final int constInt157 = 1;
    public static final int constInt158 = 92;
    public static final int constInt159 = 89;
    public static final int constInt160 = 0;
    public static final int constInt161 = 86;
    public static final int constInt162 = 25;
    public static final int constInt163 = 34;
    public static final int constInt164 = 100;
    public static final int constInt165 = 58;
    public static final int constInt166 = 15;
    public static final int constInt167 = 60;
    public static final int constInt168 = 95;
    public static final int constInt169 = 22;
    public static final int constInt170 = 91;
    public static final int constInt171 = 3;
    public static final int constInt172 = 8;
    public static final int constInt173 = 31;
    public static final int constInt174 = 104;
    public static final int constInt175 = 3;
    public static final int constInt176 = 81;
    public static final int constInt177 = 106;
    public static final int constInt178 = 114;
    /**
     * 123 is the largest value among the constants. Only idArray01, with 124 entries, has a
     * position 123, where it holds 2130970147. Every other array is shorter; for example,
     * idArray05 stops at position 121.
     */
    public static final int constInt179 = 123;
    public static final int constInt180 = 8;
    public static final int constInt181 = 0;
    public static final int constInt182 = 26;
    public static final int constInt183 = 118;
    public static final int constInt184 = 15;
    public static final int constInt185 = 0;
    public static final int constInt186 = 6;
    public static final int constInt187 = 77;
    public static final int constInt188 = 4;
    public static final int constInt189 = 90;
    public static final int constInt190 = 19;
    public static final int constInt191 = 71;
    public static final int constInt192 = 7;
    public static final int constInt193 = 25;
    public static final int constInt194 = 1;
    public static final int constInt195 = 5;
    public static final int constInt196 = 17;
    public static final int constInt197 = 68;
    public static final int constInt198 = 20;
    public static final int constInt199 = 6;
    public static final int constInt200 = 53;
    public static final int constInt201 = 2;
    public static final int constInt202 = 106;
    public static final int constInt203 = 36;
    public static final int constInt204 = 22;
    public static final int constInt205 = 85;
    public static final int constInt206 = 67;
    public static final int constInt207 = 63;
    public static final int constInt208 = 14;
    public static final int constInt209 = 65;
    public static final int constInt210 = 59;
    public static final int constInt211 = 13;
    public static final int constInt212 = 70;
    public static final int constInt213 = 55;
    public static final int constInt214 = 1;
    public static final int constInt215 = 26;
    public static final int constInt216 = 16;
    public static final int constInt217 = 0;
    public static final int constInt218 = 80;
    public static final int constInt219 = 17;
    public static final int constInt220 = 18;
    public static final int constInt221 = 71;
    public static final int constInt222 = 19;
    public static final int constInt223 = 67;
    public static final int constInt224 = 50;
    public static final int constInt225 = 84;
    public static final int constInt226 = 26;
    public static final int constInt227 = 76;
    public static final int constInt228 = 64;
    public static final int constInt229 = 105;
    public static final int constInt230 = 97;
    public static final int constInt231 = 88;
    public static final int constInt232 = 117;
    public static final int constInt233 = 88;
    public static final int constInt234 = 1;
    public static final int constInt235 = 56;
    public static final int constInt236 = 8;
    public static final int constInt237 = 28;
    public static final int constInt238 = 76;
    public static final int constInt239 = 105;
    public static final int constInt240 = 72;
    public static final int constInt241 = 2;
    public static final int constInt242 = 12;
    public static final int constInt243 = 62;
    public static final int constInt244 = 75;
    public static final int constInt245 = 83;
    public static final int constInt246 = 16;
    public static final int constInt247 = 69;
    public static final int constInt248 = 5;
    public static final int constInt249 = 87;
    public static final int constInt250 = 40;
    public static final int constInt251 = 1;
    public static final int constInt252 = 54;
    public static final int constInt253 = 22;
    public static final int constInt254 = 7;
    public static final int constInt255 = 32;
    public static final int constInt256 = 1;
    public static final int constInt257 = 47;
    public static final int constInt258 = 5;
    public static final int constInt259 = 26;
    public static final int constInt260 = 6;
    public static final int constInt261 = 0;
    public static final int constInt262 = 79;
    public static final int constInt263 = 1;
    public static final int constInt264 = 58;
    /**
     * 122 fits idArray01, where position 122 holds 2130970131. It is one past the end of
     * idArray05, whose last position is 121 and whose last entry is also 2130970131.
     */
    public static final int constInt265 = 122;
    public static final int constInt266 = 108;
    public static final int constInt267 = 85;
    public static final int constInt268 = 24;
    public static final int constInt269 = 33;
    public static final int constInt270 = 2;
    public static final int constInt271 = 102;
    public static final int constInt272 = 77;
    public static final int constInt273 = 113;
    public static final int constInt274 = 35;
    public static final int constInt275 = 109;
    public static final int constInt276 = 77;
    public static final int constInt277 = 5;
    public static final int constInt278 = 71;
    public static final int constInt279 = 96;
    public static final int constInt280 = 72;
    public static final int constInt281 = 49;
    public static final int constInt282 = 30;
    public static final int constInt283 = 71;
    public static final int constInt284 = 65;
    public static final int constInt285 = 63;
    public static final int constInt286 = 0;
    public static final int constInt287 = 42;
    public static final int constInt288 = 68;
    public static final int constInt289 = 67;
    public static final int constInt290 = 24;
    public static final int constInt291 = 5;
    public static final int constInt292 = 35;
    public static final int constInt293 = 59;
    public static final int constInt294 = 70;
    public static final int constInt295 = 64;
    public static final int constInt296 = 84;
    public static final int constInt297 = 28;
    public static final int constInt298 = 34;
    public static final int constInt299 = 113;
    public static final int constInt300 = 43;
    public static final int constInt301 = 75;
    public static final int constInt302 = 99;
    public static final int constInt303 = 106;
    public static final int constInt304 = 28;
    public static final int constInt305 = 27;
    public static final int constInt306 = 114;
    public static final int constInt307 = 83;
    public static final int constInt308 = 61;
    public static final int constInt309 = 68;
    public static final int constInt310 = 3;
    public static final int constInt311 = 25;
    public static final int constInt312 = 110;
    public static final int constInt313 = 10;
    public static final int constInt314 = 3;
    public static final int constInt315 = 23;
    public static final int constInt316 = 95;
    public static final int constInt317 = 2;
    public static final int constInt318 = 99;
    public static final int constInt319 = 89;
    public static final int constInt320 = 0;
    public static final int constInt321 = 94;
    public static final int constInt322 = 8;
    public static final int constInt323 = 83;
    public static final int constInt324 = 46;
    public static final int constInt325 = 15;
    public static final int constInt326 = 52;
    public static final int constInt327 = 100;
    public static final int constInt328 = 11;
    public static final int constInt329 = 107;
    public static final int constInt330 = 103;
    public static final int constInt331 = 13;
    public static final int constInt332 = 0;
    /**
     * 120 fits only idArray01 and idArray05. idArray01[120] is 2130970127, the same id that
     * idArray12 holds at its last position, 11.
     */
    public static final int constInt333 = 120;
    public static final int constInt334 = 23;
    public static final int constInt335 = 62;
    public static final int constInt336 = 28;
    public static final int constInt337 = 21;
    public static final int constInt338 = 60;
    public static final int constInt339 = 7;
    public static final int constInt340 = 30;
    public static final int constInt341 = 70;
    public static final int constInt342 = 82;
    public static final int constInt343 = 8;
    public static final int constInt344 = 112;
    public static final int constInt345 = 105;
    public static final int constInt346 = 92;
    public static final int constInt347 = 6;
    public static final int constInt348 = 96;
    public static final int constInt349 = 19;
    public static final int constInt350 = 78;
    public static final int constInt351 = 60;
    public static final int constInt352 = 3;
    public static final int constInt353 = 5;
    public static final int constInt354 = 0;
    public static final int constInt355 = 54;
    public static final int constInt356 = 74;
    public static final int constInt357 = 112;
    public static final int constInt358 = 7;
    public static final int constInt359 = 73;
    public static final int constInt360 = 14;
    public static final int constInt361 = 82;
    public static final int constInt362 = 31;
    public static final int constInt363 = 7;
    public static final int constInt364 = 29;
    public static final int constInt365 = 1;
    public static final int constInt366 = 1;
    public static final int constInt367 = 107;
    /**
     * The last constant, 58, fits the arrays with at least 59 entries: idArray01, idArray02,
     * idArray04, idArray05 and idArray07. idArray01[58] is 2130969125.
     */
    public static final int constInt368 = 58;

    /**
     * 124 entries in strictly ascending order, so positions run from 0 to 123 and cover every
     * constant above. The first 27 entries are values near 16.8 million and the other 97 are
     * values near 2.13 billion, all within int range. For example, position 27 holds 2130968642,
     * the first of the larger values, and position 123 holds 2130970147.
     */
    public static final int[] idArray01 = {
        16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
        16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
        16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968642, 2130968643,
        2130968676, 2130968677, 2130968678, 2130968742, 2130968846, 2130968847, 2130968923, 2130968992,
        2130968993, 2130968994, 2130968995, 2130968996, 2130968997, 2130968998, 2130968999, 2130969000,
        2130969001, 2130969002, 2130969003, 2130969004, 2130969006, 2130969007, 2130969008, 2130969009,
        2130969010, 2130969029, 2130969122, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127,
        2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135,
        2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 2130969142, 2130969143,
        2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151,
        2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969159,
        2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167,
        2130969169, 2130969170, 2130969174, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179,
        2130969180, 2130969188, 2130969201, 2130969325, 2130969326, 2130969376, 2130969383, 2130969388,
        2130969807, 2130969808, 2130969809, 2130970127, 2130970129, 2130970131, 2130970147
    };

    /**
     * 115 entries, positions 0 to 114, in ascending order; the first 25 are the smaller values. It
     * starts with the same id as idArray01 but differs at position 1: 16842965 here, 16842960
     * there. It is the only array here that holds 16842965 to 16842969, 16844091 and 16844092.
     * Constants above 114, such as constInt050 = 119, fall outside it.
     */
    public static final int[] idArray02 = {
        16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
        16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
        16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968676, 2130968677, 2130968678,
        2130968742, 2130968778, 2130968779, 2130968780, 2130968781, 2130968782, 2130968843, 2130968846,
        2130968847, 2130968992, 2130968993, 2130968994, 2130968995, 2130968996, 2130968997, 2130968998,
        2130968999, 2130969000, 2130969001, 2130969002, 2130969003, 2130969004, 2130969006, 2130969007,
        2130969008, 2130969009, 2130969010, 2130969029, 2130969112, 2130969122, 2130969123, 2130969124,
        2130969125, 2130969126, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132,
        2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140,
        2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148,
        2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156,
        2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164,
        2130969165, 2130969166, 2130969167, 2130969169, 2130969170, 2130969174, 2130969175, 2130969176,
        2130969177, 2130969178, 2130969179, 2130969180, 2130969188, 2130969193, 2130969201
    };

    /**
     * Two entries, so only a constant of 0 or 1 may index it. Any larger one, such as constInt016
     * = 3, throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] idArray03 = {
        2130968849,
        2130969387
    };

    /**
     * 108 entries, positions 0 to 107. Positions 0 to 33 hold the same ids as idArray01. At
     * position 34 this array has 2130968923 where idArray01 has 2130968847, so later positions
     * differ between the two. It ends with the same seven ids as idArray01, which sit at positions
     * 101 to 107 here instead of 117 to 123. It also holds 2130969327, which idArray01 lacks.
     */
    public static final int[] idArray04 = {
        16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
        16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
        16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968642, 2130968643,
        2130968676, 2130968677, 2130968678, 2130968742, 2130968846, 2130968923, 2130968992, 2130968993,
        2130968994, 2130968995, 2130968996, 2130968997, 2130968998, 2130968999, 2130969000, 2130969001,
        2130969002, 2130969003, 2130969004, 2130969006, 2130969007, 2130969008, 2130969009, 2130969010,
        2130969029, 2130969122, 2130969123, 2130969124, 2130969128, 2130969132, 2130969133, 2130969134,
        2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 2130969142, 2130969143, 2130969144,
        2130969145, 2130969146, 2130969147, 2130969148, 2130969151, 2130969156, 2130969157, 2130969160,
        2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969169,
        2130969170, 2130969174, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180,
        2130969188, 2130969201, 2130969325, 2130969326, 2130969327, 2130969376, 2130969383, 2130969388,
        2130969807, 2130969808, 2130969809, 2130970127, 2130970129, 2130970131, 2130970147
    };

    /**
     * 122 entries, positions 0 to 121. It matches idArray01 through position 12. After that, its
     * extra ids at positions 13 and 14 mean a shared id usually sits at a different position than
     * in idArray01. Its last entry is 2130970131, so it does not contain 2130970147, which ends
     * idArray01 and idArray04.
     */
    public static final int[] idArray05 = {
        16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
        16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
        16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
        2130968642, 2130968643, 2130968676, 2130968677, 2130968678, 2130968742, 2130968842, 2130968846,
        2130968847, 2130968907, 2130968923, 2130968992, 2130968993, 2130968994, 2130968995, 2130968996,
        2130968997, 2130968998, 2130968999, 2130969000, 2130969001, 2130969002, 2130969003, 2130969004,
        2130969006, 2130969007, 2130969008, 2130969009, 2130969010, 2130969029, 2130969122, 2130969123,
        2130969124, 2130969125, 2130969126, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131,
        2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139,
        2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148,
        2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156,
        2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969164, 2130969165,
        2130969166, 2130969167, 2130969169, 2130969170, 2130969174, 2130969175, 2130969176, 2130969177,
        2130969178, 2130969179, 2130969180, 2130969188, 2130969201, 2130969325, 2130969326, 2130969376,
        2130969383, 2130969388, 2130969809, 2130970129, 2130970131
    };

    /**
     * 11 entries, positions 0 to 10, all in the larger range. None of its ids appear in idArray01,
     * so nothing learned from idArray01 positions applies here.
     */
    public static final int[] idArray06 = {
        2130968651, 2130968888, 2130968889, 2130968890, 2130968891, 2130968892, 2130968893, 2130968895,
        2130968896, 2130968897, 2130969285
    };

    /**
     * 76 entries, positions 0 to 75: nine smaller values followed by 67 larger ones. It ends with
     * 2130969276, 2130969281, 2130969291 and 2130969295, which appear in no other array here.
     * constInt056 = 75 reaches its last entry, and any larger constant is out of range.
     */
    public static final int[] idArray07 = {
        16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
        2130968676, 2130968677, 2130968678, 2130968742, 2130968846, 2130968847, 2130969029, 2130969122,
        2130969123, 2130969124, 2130969125, 2130969126, 2130969127, 2130969128, 2130969129, 2130969130,
        2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138,
        2130969139, 2130969140, 2130969141, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146,
        2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154,
        2130969155, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163,
        2130969164, 2130969165, 2130969166, 2130969167, 2130969169, 2130969170, 2130969174, 2130969175,
        2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969188, 2130969201, 2130969276,
        2130969281, 2130969291, 2130969295
    };

    /**
     * Ten entries, positions 0 to 9, all in the larger range. It starts with 2130968642 and
     * 2130968643, the pair that idArray01 holds at positions 27 and 28. So position 0 gives
     * 2130968642 here but 16842948 in idArray01.
     */
    public static final int[] idArray08 = {
        2130968642, 2130968643, 2130968923, 2130969324, 2130969326, 2130969376, 2130969807, 2130969808,
        2130969809, 2130970129
    };

    /**
     * Two entries, 2130969344 and 2130969347, which are not consecutive. Only constants 0 and 1
     * fit this array.
     */
    public static final int[] idArray09 = {
        2130969344,
        2130969347
    };

    /**
     * Five entries, each also found in idArray01 at a different position. For example, 16842972 is
     * idArray01[2], 16843551 is idArray01[13] and 2130970147 is idArray01[123]. A position taken
     * from one of these two arrays does not name the same id in the other.
     */
    public static final int[] idArray10 = {
        16842972,
        16843551,
        2130969156,
        2130969325,
        2130970147
    };

    /**
     * Two entries, one from each value range. Its second id, 2130968848, is also the first entry
     * of idArray13, where it sits at position 0 rather than 1.
     */
    public static final int[] idArray11 = {
        16842960,
        2130968848
    };

    /**
     * Twelve entries, each also present in idArray01. The first nine are the run 16843552 to
     * 16843560, which idArray01 holds at positions 14 to 22, so position i here matches position i
     * + 14 there for i from 0 to 8. For example, constInt016 = 3 gives 16843555 here, and
     * idArray01[17] holds the same id. The last entry, 2130970127, is idArray01[120].
     */
    public static final int[] idArray12 = {
        16843552,
        16843553,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843770,
        16843840,
        2130970127
    };

    /**
     * Five entries: 2130968848, shared with idArray11, then the run 2130969824 to 2130969827.
     * Positions 1 to 4 therefore hold ids that rise by one at each step, so position 3 holds
     * 2130969826.
     */
    public static final int[] idArray13 = {
        2130968848,
        2130969824,
        2130969825,
        2130969826,
        2130969827
    };
}

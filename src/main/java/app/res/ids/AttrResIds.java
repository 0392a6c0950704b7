/*
 * Holds two kinds of static data: int constants with values from 0 to 64, and int arrays of
 * attribute resource ids, each sorted in ascending numeric order. There are no methods or instance
 * state. A caller reads an array and picks an entry by position, using one of the index constants.
 * The constants are primitive literals, so javac copies their values into every class that reads
 * them. Array elements, by contrast, are read through the field at run time, so a changed constant
 * only reaches a caller once that caller is recompiled.
 */
package app.res.ids;

/** Styleable attribute arrays and the indices into them. */
public final class AttrResIds {
    /**
     * Each index constant is a zero-based position and none is negative, so a constant can only be
     * used with an array longer than its value. Many constants share a value and differ only in
     * their trailing letters. Nothing in this class ties a constant to a particular array.
     */
    public static final int index4a = 4;
    public static final int index16a = 16;
    /**
     * Same value as index4a, but a separate constant: editing one leaves the other unchanged.
     */
    public static final int index4b = 4;
    public static final int index13a = 13;
    public static final int index3a = 3;
    /**
     * Values above 41 fit only attrs0101000ETo7F040589, which has 65 entries. The next longest
     * array, attrs01010034To7F0405D5, has 42 entries, so 63 is in range only for the first of
     * these.
     */
    public static final int index63a = 63;
    public static final int index5a = 5;
    public static final int index24a = 24;
    public static final int index59a = 59;
    public static final int index39a = 39;
    public static final int index17a = 17;
    public static final int index2a = 2;
    public static final int index58a = 58;
    public static final int index49a = 49;
    /**
     * Zero addresses the first entry of any array. Every array has at least one entry, so zero is
     * the only value in range for all of them, including single-entry arrays such as
     * attrs01010220.
     */
    public static final int index0a = 0;
    public static final int index20a = 20;
    public static final int index10a = 10;
    public static final int index4c = 4;
    public static final int index32a = 32;
    public static final int index0b = 0;
    public static final int index2b = 2;
    public static final int index0c = 0;
    public static final int index9a = 9;
    public static final int index60a = 60;
    public static final int index12a = 12;
    public static final int index0d = 0;
    public static final int index10b = 10;
    public static final int index9b = 9;
    public static final int index19a = 19;
    public static final int index38a = 38;
    public static final int index0e = 0;
    public static final int index50a = 50;
    public static final int index0f = 0;
    public static final int index36a = 36;
    public static final int index26a = 26;
    public static final int index6a = 6;
    public static final int index5b = 5;
    public static final int index34a = 34;
    public static final int index14a = 14;
    public static final int index4d = 4;
    public static final int index6b = 6;
    public static final int index12b = 12;
    public static final int index27a = 27;
    public static final int index17b = 17;
    public static final int index47a = 47;
    public static final int index3b = 3;
    public static final int index6c = 6;
    public static final int index14b = 14;
    public static final int index46a = 46;
    public static final int index33a = 33;
    public static final int index7a = 7;
    public static final int index11a = 11;
    public static final int index2c = 2;
    public static final int index61a = 61;
    public static final int index28a = 28;
    public static final int index14c = 14;
    /**
     * One is in range for every array except the five single-entry ones: attrs7F040067,
     * attrs01010220, attrs7F0402B3, attrs7F04006E and attrs7F0405CE.
     */
    public static final int index1a = 1;
    public static final int index29a = 29;
    public static final int index5c = 5;
    public static final int index0g = 0;
    public static final int index29b = 29;
    public static final int index8a = 8;
    public static final int index10c = 10;
    public static final int index48a = 48;
    public static final int index35a = 35;
    public static final int index16b = 16;
    public static final int index1b = 1;
    public static final int index0h = 0;
    public static final int index15a = 15;
    public static final int index0i = 0;
    public static final int index1c = 1;
    public static final int index0j = 0;
    public static final int index0k = 0;
    public static final int index3c = 3;
    public static final int index54a = 54;
    public static final int index31a = 31;
    public static final int index2d = 2;
    public static final int index45a = 45;
    public static final int index12c = 12;
    public static final int index40a = 40;
    public static final int index33b = 33;
    public static final int index2e = 2;
    public static final int index7b = 7;
    public static final int index1d = 1;
    public static final int index6d = 6;
    public static final int index4e = 4;
    public static final int index9c = 9;
    public static final int index1e = 1;
    public static final int index1f = 1;
    public static final int index0l = 0;
    public static final int index20b = 20;
    public static final int index0m = 0;
    public static final int index1g = 1;
    public static final int index2f = 2;
    public static final int index7c = 7;
    public static final int index21a = 21;
    public static final int index42a = 42;
    public static final int index8b = 8;
    public static final int index1h = 1;
    public static final int index7d = 7;
    public static final int index41a = 41;
    public static final int index2g = 2;
    public static final int index0n = 0;
    public static final int index2h = 2;
    public static final int index2i = 2;
    public static final int index8c = 8;
    public static final int index15b = 15;
    public static final int index43a = 43;
    public static final int index12d = 12;
    public static final int index4f = 4;
    public static final int index51a = 51;
    public static final int index0o = 0;
    public static final int index36b = 36;
    public static final int index1i = 1;
    public static final int index9d = 9;
    public static final int index4g = 4;
    public static final int index5d = 5;
    public static final int index8d = 8;
    public static final int index1j = 1;
    public static final int index3d = 3;
    public static final int index9e = 9;
    public static final int index2j = 2;
    public static final int index13b = 13;
    public static final int index2k = 2;
    public static final int index7e = 7;
    public static final int index19b = 19;
    public static final int index10d = 10;
    public static final int index0p = 0;
    public static final int index53a = 53;
    public static final int index20c = 20;
    public static final int index41b = 41;
    public static final int index18a = 18;
    public static final int index4h = 4;
    public static final int index4i = 4;
    public static final int index16c = 16;
    public static final int index21b = 21;
    public static final int index1k = 1;
    public static final int index10e = 10;
    public static final int index35b = 35;
    public static final int index11b = 11;
    public static final int index11c = 11;
    public static final int index22a = 22;
    public static final int index1l = 1;
    public static final int index14d = 14;
    public static final int index31b = 31;
    public static final int index15c = 15;
    public static final int index0q = 0;
    public static final int index1m = 1;
    public static final int index0r = 0;
    public static final int index37a = 37;
    public static final int index11d = 11;
    public static final int index5e = 5;
    public static final int index2l = 2;
    public static final int index7f = 7;
    public static final int index52a = 52;
    public static final int index23a = 23;
    public static final int index6e = 6;
    public static final int index34b = 34;
    public static final int index9f = 9;
    public static final int index24b = 24;
    public static final int index1n = 1;
    public static final int index8e = 8;
    public static final int index6f = 6;
    public static final int index0s = 0;
    public static final int index6g = 6;
    public static final int index30a = 30;
    public static final int index12e = 12;
    public static final int index3e = 3;
    public static final int index3f = 3;
    public static final int index6h = 6;
    public static final int index0t = 0;
    public static final int index32b = 32;
    public static final int index8f = 8;
    public static final int index8g = 8;
    public static final int index1o = 1;
    public static final int index28b = 28;
    public static final int index22b = 22;
    public static final int index44a = 44;
    public static final int index27b = 27;
    public static final int index26b = 26;
    public static final int index5f = 5;
    public static final int index7g = 7;
    public static final int index18b = 18;
    public static final int index23b = 23;
    public static final int index0u = 0;
    public static final int index19c = 19;
    public static final int index57a = 57;
    public static final int index13c = 13;
    public static final int index1p = 1;
    public static final int index6i = 6;
    public static final int index40b = 40;
    public static final int index1q = 1;
    public static final int index7h = 7;
    public static final int index1r = 1;
    public static final int index30b = 30;
    public static final int index2m = 2;
    public static final int index0v = 0;
    public static final int index15d = 15;
    public static final int index2n = 2;
    public static final int index39b = 39;
    public static final int index16d = 16;
    public static final int index5g = 5;
    public static final int index2o = 2;
    public static final int index1s = 1;
    public static final int index0w = 0;
    public static final int index3g = 3;
    public static final int index1t = 1;
    public static final int index2p = 2;
    public static final int index0x = 0;
    public static final int index9g = 9;
    public static final int index0y = 0;
    public static final int index6j = 6;
    public static final int index0z = 0;
    public static final int index1u = 1;
    public static final int index3h = 3;
    /**
     * The highest value here, equal to the last position of attrs0101000ETo7F040589. Used with any
     * other array it throws ArrayIndexOutOfBoundsException.
     */
    public static final int index64a = 64;
    public static final int index1v = 1;
    public static final int index3i = 3;
    public static final int index25a = 25;
    public static final int index0aa = 0;
    public static final int index0ab = 0;
    public static final int index5h = 5;
    public static final int index62a = 62;
    public static final int index9h = 9;
    public static final int index14e = 14;
    public static final int index25b = 25;
    public static final int index7i = 7;
    public static final int index1w = 1;
    public static final int index4j = 4;
    public static final int index8h = 8;
    public static final int index37b = 37;
    public static final int index5i = 5;
    public static final int index3j = 3;
    public static final int index1x = 1;
    public static final int index2q = 2;
    /**
     * Reordering an array, or inserting an id into it, moves every later entry to a new position,
     * so any index constant used with that array then reads a different id.
     */
    public static final int index13d = 13;

    /**
     * Array names spell, in hexadecimal, the first and last id they hold: 2130969196 is 0x7F04026C
     * and 2130969197 is 0x7F04026D. A name gives the bounds of an array, not its length.
     */
    public static final int[] attrs7F04026CTo7F04026D = new int[]{
            2130969196,
            2130969197
    };

    /**
     * The two small ids come first because entries are in ascending order. Ids below 2130706432
     * (0x7F000000) always precede the larger ones. As an example read, position 16 here holds
     * 2130969859 and position 17 holds 2130969862.
     */
    public static final int[] attrs0101011FTo7F040506 = new int[]{
            16843039,
            16843840,
            2130968670,
            2130968681,
            2130968682,
            2130968683,
            2130968684,
            2130968685,
            2130968687,
            2130968688,
            2130968689,
            2130969027,
            2130969357,
            2130969359,
            2130969360,
            2130969363,
            2130969859,
            2130969862
    };

    /**
     * One id can sit at different positions in different arrays. For example, 2130969859 is entry
     * 37 here but entry 16 in attrs0101011FTo7F040506, so a position only means something together
     * with its array. Valid positions here run from 0 to 41.
     */
    public static final int[] attrs01010034To7F0405D5 = new int[]{
            16842804,
            16842901,
            16842904,
            16842923,
            16843039,
            16843087,
            16843237,
            2130968749,
            2130968750,
            2130968753,
            2130968754,
            2130968756,
            2130968757,
            2130968758,
            2130968760,
            2130968761,
            2130968762,
            2130968763,
            2130968764,
            2130968765,
            2130968766,
            2130968771,
            2130968772,
            2130968773,
            2130968775,
            2130968789,
            2130968790,
            2130968791,
            2130968792,
            2130968793,
            2130968794,
            2130968795,
            2130968954,
            2130969039,
            2130969051,
            2130969055,
            2130969829,
            2130969859,
            2130969862,
            2130969872,
            2130970060,
            2130970069
    };

    /**
     * The named range is not contiguous: seven ids are spread between the two endpoints, so the
     * name tells nothing about how many entries lie inside it.
     */
    public static final int[] attrs7F0400ACTo7F04051D = new int[]{
            2130968748,
            2130968767,
            2130968768,
            2130968769,
            2130969856,
            2130969884,
            2130969885
    };

    /**
     * Holds just the two endpoint ids. The ids between 2130968785 and 2130968788 are not included.
     */
    public static final int[] attrs7F0400D1To7F0400D4 = new int[]{
            2130968785,
            2130968788
    };

    public static final int[] attrs7F0400D2To7F040501 = new int[]{
            2130968786,
            2130969267,
            2130969857
    };

    public static final int[] attrs7F040067To7F040068 = new int[]{
            2130968679,
            2130968680
    };

    /**
     * Repeats only the first entry of attrs7F040067To7F040068, so index 0 reads 2130968679 from
     * either array, while index 1 is in range only for the longer one.
     */
    public static final int[] attrs7F040067 = new int[]{
            2130968679
    };

    /**
     * Two ids far apart numerically, with nothing between them included.
     */
    public static final int[] attrs7F040207To7F040276 = new int[]{
            2130969095,
            2130969206
    };

    public static final int[] attrs01010109To7F0401C0 = new int[]{
            16843017,
            16843264,
            2130969024
    };

    /**
     * A single entry, so 0 is its only valid index.
     */
    public static final int[] attrs01010220 = new int[]{
            16843296
    };

    /**
     * Twenty-one entries, positions 0 to 20. The six small ids fill positions 0 to 5, and the
     * fifteen larger ones follow.
     */
    public static final int[] attrs010100D4To7F04057F = new int[]{
            16842964,
            16843191,
            16843192,
            16843193,
            16843194,
            16843237,
            2130968670,
            2130968671,
            2130968873,
            2130968940,
            2130969050,
            2130969052,
            2130969053,
            2130969054,
            2130969056,
            2130969057,
            2130969829,
            2130969859,
            2130969862,
            2130969982,
            2130969983
    };

    public static final int[] attrs7F0400ABTo7F04051D = new int[]{
            2130968747,
            2130969856,
            2130969885
    };

    /**
     * Position 5 holds 2130969340, the same value as LayoutResIds.attr7F0402FC, so that attribute
     * id can also be found in this array at that position.
     */
    public static final int[] attrs0101020DTo7F04063A = new int[]{
            16843277,
            2130968898,
            2130968899,
            2130968900,
            2130968901,
            2130969340,
            2130969815,
            2130970168,
            2130970169,
            2130970170
    };

    /**
     * Its first four entries, 16843191 to 16843194, appear in the same order at positions 1 to 4
     * of attrs010100D4To7F04057F. The same id therefore sits one position lower here than there.
     */
    public static final int[] attrs010101B7To7F04020D = new int[]{
            16843191,
            16843192,
            16843193,
            16843194,
            2130969079,
            2130969088,
            2130969089,
            2130969096,
            2130969097,
            2130969101
    };

    public static final int[] attrs7F040092To7F04061B = new int[]{
            2130968722,
            2130970139
    };

    /**
     * Holds the same two ids in the same order as attrs7F040092To7F04061B, but it is a separate
     * array object, so the two fields are not equal by reference.
     */
    public static final int[] attrs7F040092To7F04061BAlt = new int[]{
            2130968722,
            2130970139
    };

    /**
     * These two ids appear next to each other, in this order, in several larger arrays, though not
     * always at their end.
     */
    public static final int[] attrs7F040503To7F040506 = new int[]{
            2130969859,
            2130969862
    };

    public static final int[] attrs010104B6To7F040275 = new int[]{
            16843958,
            16844159,
            2130969205
    };

    /**
     * Differs from attrs010104B6To7F040275 only in its first entry. Positions 1 and 2 hold the
     * same ids in both arrays.
     */
    public static final int[] attrs01010034To7F040275 = new int[]{
            16842804,
            16844159,
            2130969205
    };

    public static final int[] attrs7F0402F6To7F0405F0 = new int[]{
            2130969334,
            2130969987,
            2130970096
    };

    /**
     * Its single id, 2130969267, also sits at position 1 of attrs7F0400D2To7F040501.
     */
    public static final int[] attrs7F0402B3 = new int[]{
            2130969267
    };

    /**
     * 2130968686 falls between positions 7 and 8 of attrs0101011FTo7F040506 (2130968685 and
     * 2130968687) but does not appear there.
     */
    public static final int[] attrs7F04006E = new int[]{
            2130968686
    };

    /**
     * The ids run consecutively from 2130968868 except that 2130968873 is skipped. From position 5
     * on, an entry's position is therefore one less than its offset from the first id: position 5
     * holds 2130968874, which is six above 2130968868.
     */
    public static final int[] attrs7F040124To7F04012E = new int[]{
            2130968868,
            2130968869,
            2130968870,
            2130968871,
            2130968872,
            2130968874,
            2130968875,
            2130968876,
            2130968877,
            2130968878
    };

    /**
     * Eight entries: one small id at position 0 and seven larger ids after it.
     */
    public static final int[] attrs0101011FTo7F0402B9 = new int[]{
            16843039,
            2130968628,
            2130968644,
            2130968667,
            2130968670,
            2130968671,
            2130968940,
            2130969273
    };

    /**
     * Sixteen entries. The first twelve are below 0x7F000000 and only the last four are above it.
     */
    public static final int[] attrs01010095To7F0405D0 = new int[]{
            16842901,
            16842902,
            16842903,
            16842904,
            16842906,
            16842907,
            16843105,
            16843106,
            16843107,
            16843108,
            16843692,
            16844165,
            2130969012,
            2130969021,
            2130970030,
            2130970064
    };

    public static final int[] attrs7F0405CE = new int[]{
            2130970062
    };

    /**
     * At 65 entries this is the longest array and the only one that index values 42 to 64 can
     * address. Positions 0 to 4 hold the small ids. Tracing the runs of larger ids that follow,
     * position 55 holds 2130969859 and position 56 holds 2130969862.
     */
    public static final int[] attrs0101000ETo7F040589 = new int[]{
            16842766,
            16842906,
            16843039,
            16843071,
            16843088,
            2130968699,
            2130968700,
            2130968701,
            2130968702,
            2130968703,
            2130968704,
            2130968705,
            2130968706,
            2130968707,
            2130968708,
            2130968709,
            2130968879,
            2130968880,
            2130968881,
            2130968882,
            2130968883,
            2130968884,
            2130968946,
            2130968947,
            2130968948,
            2130968949,
            2130968950,
            2130968951,
            2130968955,
            2130968956,
            2130968957,
            2130968958,
            2130968959,
            2130968960,
            2130968961,
            2130968965,
            2130969034,
            2130969035,
            2130969036,
            2130969037,
            2130969042,
            2130969043,
            2130969044,
            2130969045,
            2130969371,
            2130969372,
            2130969373,
            2130969374,
            2130969375,
            2130969384,
            2130969385,
            2130969386,
            2130969393,
            2130969394,
            2130969395,
            2130969859,
            2130969862,
            2130969966,
            2130969967,
            2130969968,
            2130969969,
            2130969970,
            2130969991,
            2130969992,
            2130969993
    };

    /**
     * Three entries. Its first id, 16842804, is also the first entry of attrs01010034To7F0405D5
     * and attrs01010034To7F040275, which is why all three names begin the same way.
     */
    public static final int[] attrs01010034To7F040179 = new int[]{
            16842804,
            2130968952,
            2130968953
    };
}

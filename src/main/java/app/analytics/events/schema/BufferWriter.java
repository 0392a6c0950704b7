package app.analytics.events.schema;

public final class BufferWriter extends i69.s5.u6.u6 {

  public static void addInt13(i69.s5.u6.eu builder, int value) {
    builder.ps2o(13, value, 0);
  }

  public static void addLong10(i69.s5.u6.eu builder, long value) {
    builder.u5i(10, value, 0L);
  }

  public static int createIntVector(i69.s5.u6.eu builder, int[] data) {
    builder.tiu(4, data.length, 4);
    for (int i = data.length - 1; i >= 0; i--)
      builder.is9(data[i]);
    return builder.eaN();
  }

  public static void addInt29(i69.s5.u6.eu builder, int value) {
    builder.s5(29, value, 0);
  }

  public static void addInt22(i69.s5.u6.eu builder, int value) {
    builder.ps2o(22, value, 0);
  }

  public static void addByte15(i69.s5.u6.eu builder, byte value) {
    builder.s25N26N(15, value, 0);
  }

  public static void addInt21(i69.s5.u6.eu builder, int value) {
    builder.s5(21, value, 0);
  }

  public static void addInt4(i69.s5.u6.eu builder, int value) {
    builder.s5(4, value, 0);
  }

  public static void addInt24(i69.s5.u6.eu builder, int value) {
    builder.s5(24, value, 0);
  }

  public static void addInt5(i69.s5.u6.eu builder, int value) {
    builder.s5(5, value, 0);
  }

  public static void addInt26(i69.s5.u6.eu builder, int value) {
    builder.s5(26, value, 0);
  }

  public static void addLong9(i69.s5.u6.eu builder, long value) {
    builder.u5i(9, value, 0L);
  }

  public static void addInt6(i69.s5.u6.eu builder, int value) {
    builder.s5(6, value, 0);
  }

  public static void addLong18(i69.s5.u6.eu builder, long value) {
    builder.u5i(18, value, 0L);
  }

  public static void addShort3(i69.s5.u6.eu builder, short value) {
    builder.eN(3, value, 0);
  }

  public static void addInt17(i69.s5.u6.eu builder, int value) {
    builder.s5(17, value, 0);
  }

  public static void addInt7(i69.s5.u6.eu builder, int value) {
    builder.ps2o(7, value, 0);
  }

  public static int createIntVectorAlt(i69.s5.u6.eu builder, int[] data) {
    builder.tiu(4, data.length, 4);
    for (int i = data.length - 1; i >= 0; i--)
      builder.is9(data[i]);
    return builder.eaN();
  }

  public static void addInt27(i69.s5.u6.eu builder, int value) {
    builder.s5(27, value, 0);
  }

  public static int endTable(i69.s5.u6.eu builder) {
    return builder.ei2tseest();
  }

  // Writes all 30 fields, 8-byte values first, then 4-, 2- and 1-byte ones, and closes the table.
  public static int buildTable(i69.s5.u6.eu builder, int value0, int value1, long value2, short value3, int value4, int value5, int value6, int value7, int value8,
      long value9, long value10, int value11, int value12, int value13, int value14, byte value15, int value16, int value17, long value18, long value19, int value20,
      int value21, int value22, int value23, int value24, int value25, int value26, int value27, int value28, int value29) {
    builder.isa2i(30);
    addLong19(builder, value19);
    addLong18(builder, value18);
    addLong10(builder, value10);
    addLong9(builder, value9);
    addLong2(builder, value2);
    addInt29(builder, value29);
    addInt28(builder, value28);
    addInt27(builder, value27);
    addInt26(builder, value26);
    addInt25(builder, value25);
    addInt24(builder, value24);
    addInt23(builder, value23);
    addInt22(builder, value22);
    addInt21(builder, value21);
    addInt20(builder, value20);
    addInt17(builder, value17);
    addInt16(builder, value16);
    addInt14(builder, value14);
    addInt13(builder, value13);
    addInt12(builder, value12);
    addInt11(builder, value11);
    addInt8(builder, value8);
    addInt7(builder, value7);
    addInt6(builder, value6);
    addInt5(builder, value5);
    addInt4(builder, value4);
    addInt1(builder, value1);
    addInt0(builder, value0);
    addShort3(builder, value3);
    addByte15(builder, value15);
    return endTable(builder);
  }

  public static void addInt8(i69.s5.u6.eu builder, int value) {
    builder.s5(8, value, 0);
  }

  public static int createIntVectorCopy(i69.s5.u6.eu builder, int[] data) {
    builder.tiu(4, data.length, 4);
    for (int i = data.length - 1; i >= 0; i--)
      builder.is9(data[i]);
    return builder.eaN();
  }

  public static void addInt23(i69.s5.u6.eu builder, int value) {
    builder.s5(23, value, 0);
  }

  public static void addInt0(i69.s5.u6.eu builder, int value) {
    builder.s5(0, value, 0);
  }

  public static void addInt11(i69.s5.u6.eu builder, int value) {
    builder.s5(11, value, 0);
  }

  public static void addInt1(i69.s5.u6.eu builder, int value) {
    builder.s5(1, value, 0);
  }

  public static void addInt16(i69.s5.u6.eu builder, int value) {
    builder.s5(16, value, 0);
  }

  public static void addLong19(i69.s5.u6.eu builder, long value) {
    builder.u5i(19, value, 0L);
  }

  public static void addInt20(i69.s5.u6.eu builder, int value) {
    builder.s5(20, value, 0);
  }

  public static void addInt28(i69.s5.u6.eu builder, int value) {
    builder.s5(28, value, 0);
  }

  public static void addLong2(i69.s5.u6.eu builder, long value) {
    builder.u5i(2, value, 0L);
  }

  public static void addInt14(i69.s5.u6.eu builder, int value) {
    builder.ps2o(14, value, 0);
  }

  public static void addInt12(i69.s5.u6.eu builder, int value) {
    builder.s5(12, value, 0);
  }

  public static void addInt25(i69.s5.u6.eu builder, int value) {
    builder.s5(25, value, 0);
  }

}

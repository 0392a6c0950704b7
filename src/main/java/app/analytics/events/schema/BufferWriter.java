/*
 * Static helpers that write the fields of one 30-slot FlatBuffers table into a FlatBufferBuilder.
 * Each addXxxN call stores a value in slot N and must run between the builder's startTable and
 * endTable; buildTable runs that whole sequence in one call. Slots 7, 13, 14 and 22 hold offsets
 * to objects, such as vectors from createIntVector. Those objects must be finished in the same
 * builder before the table is started, since FlatBuffers cannot nest object construction.
 */
package app.analytics.events.schema;

public final class BufferWriter extends com.google.flatbuffers.Table {

  public static void addInt13(com.google.flatbuffers.FlatBufferBuilder builder, int value) {
    // Written with addOffset, so value is a builder offset of an object that is already finished.
    // The builder stores it relative to this field, and 0 leaves the field out.
    builder.addOffset(13, value, 0);
  }

  public static void addLong10(com.google.flatbuffers.FlatBufferBuilder builder, long value) {
    // As with every add helper here, a value equal to the default (0L) is not written unless the
    // builder forces defaults, and readers then see the default.
    builder.addLong(10, value, 0L);
  }

  public static int createIntVector(com.google.flatbuffers.FlatBufferBuilder builder, int[] data) {
    // Builds a vector of 4-byte ints aligned to 4. The builder fills its buffer from the back, so
    // elements are added in reverse to leave data[0] first. Returns the vector offset for an
    // offset slot, and must be called outside startTable/endTable.
    builder.startVector(4, data.length, 4);
    for (int i = data.length - 1; i >= 0; i--)
      builder.addInt(data[i]);
    return builder.endVector();
  }

  public static void addInt29(com.google.flatbuffers.FlatBufferBuilder builder, int value) {
    builder.addInt(29, value, 0);
  }

  public static void addInt22(com.google.flatbuffers.FlatBufferBuilder builder, int value) {
    // Offset slot: value must be an offset returned earlier by this builder, as for addInt13.
    builder.addOffset(22, value, 0);
  }

  public static void addByte15(com.google.flatbuffers.FlatBufferBuilder builder, byte value) {
    builder.addByte(15, value, 0);
  }

  public static void addInt21(com.google.flatbuffers.FlatBufferBuilder builder, int value) {
    builder.addInt(21, value, 0);
  }

  public static void addInt4(com.google.flatbuffers.FlatBufferBuilder builder, int value) {
    builder.addInt(4, value, 0);
  }

  public static void addInt24(com.google.flatbuffers.FlatBufferBuilder builder, int value) {
    builder.addInt(24, value, 0);
  }

  public static void addInt5(com.google.flatbuffers.FlatBufferBuilder builder, int value) {
    builder.addInt(5, value, 0);
  }

  public static void addInt26(com.google.flatbuffers.FlatBufferBuilder builder, int value) {
    builder.addInt(26, value, 0);
  }

  public static void addLong9(com.google.flatbuffers.FlatBufferBuilder builder, long value) {
    builder.addLong(9, value, 0L);
  }

  public static void addInt6(com.google.flatbuffers.FlatBufferBuilder builder, int value) {
    builder.addInt(6, value, 0);
  }

  public static void addLong18(com.google.flatbuffers.FlatBufferBuilder builder, long value) {
    builder.addLong(18, value, 0L);
  }

  public static void addShort3(com.google.flatbuffers.FlatBufferBuilder builder, short value) {
    builder.addShort(3, value, 0);
  }

  public static void addInt17(com.google.flatbuffers.FlatBufferBuilder builder, int value) {
    builder.addInt(17, value, 0);
  }

  public static void addInt7(com.google.flatbuffers.FlatBufferBuilder builder, int value) {
    // Offset slot like addInt13. buildTable writes it among the 4-byte ints because an offset is 4
    // bytes wide.
    builder.addOffset(7, value, 0);
  }

  public static int createIntVectorAlt(com.google.flatbuffers.FlatBufferBuilder builder, int[] data) {
    // Builds the same int vector as createIntVector for the same input.
    builder.startVector(4, data.length, 4);
    for (int i = data.length - 1; i >= 0; i--)
      builder.addInt(data[i]);
    return builder.endVector();
  }

  public static void addInt27(com.google.flatbuffers.FlatBufferBuilder builder, int value) {
    builder.addInt(27, value, 0);
  }

  public static int endTable(com.google.flatbuffers.FlatBufferBuilder builder) {
    // Writes the vtable for the fields added since startTable and returns the table's offset. That
    // offset can be used as a root or stored in another object's offset field.
    return builder.endTable();
  }

  // Writes all 30 fields, 8-byte values first, then 4-, 2- and 1-byte ones, and closes the table.
  public static int buildTable(com.google.flatbuffers.FlatBufferBuilder builder, int value0, int value1, long value2, short value3, int value4, int value5, int value6, int value7, int value8,
      long value9, long value10, int value11, int value12, int value13, int value14, byte value15, int value16, int value17, long value18, long value19, int value20,
      int value21, int value22, int value23, int value24, int value25, int value26, int value27, int value28, int value29) {
    // Thirty slots, numbered 0 to 29, with value N going to slot N. Grouping by width keeps
    // alignment padding between fields small. The offsets value7, value13, value14 and value22
    // must already exist in this builder.
    builder.startTable(30);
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

  public static void addInt8(com.google.flatbuffers.FlatBufferBuilder builder, int value) {
    builder.addInt(8, value, 0);
  }

  public static int createIntVectorCopy(com.google.flatbuffers.FlatBufferBuilder builder, int[] data) {
    // Same layout as createIntVector.
    builder.startVector(4, data.length, 4);
    for (int i = data.length - 1; i >= 0; i--)
      builder.addInt(data[i]);
    return builder.endVector();
  }

  public static void addInt23(com.google.flatbuffers.FlatBufferBuilder builder, int value) {
    builder.addInt(23, value, 0);
  }

  public static void addInt0(com.google.flatbuffers.FlatBufferBuilder builder, int value) {
    builder.addInt(0, value, 0);
  }

  public static void addInt11(com.google.flatbuffers.FlatBufferBuilder builder, int value) {
    builder.addInt(11, value, 0);
  }

  public static void addInt1(com.google.flatbuffers.FlatBufferBuilder builder, int value) {
    builder.addInt(1, value, 0);
  }

  public static void addInt16(com.google.flatbuffers.FlatBufferBuilder builder, int value) {
    builder.addInt(16, value, 0);
  }

  public static void addLong19(com.google.flatbuffers.FlatBufferBuilder builder, long value) {
    builder.addLong(19, value, 0L);
  }

  public static void addInt20(com.google.flatbuffers.FlatBufferBuilder builder, int value) {
    builder.addInt(20, value, 0);
  }

  public static void addInt28(com.google.flatbuffers.FlatBufferBuilder builder, int value) {
    builder.addInt(28, value, 0);
  }

  public static void addLong2(com.google.flatbuffers.FlatBufferBuilder builder, long value) {
    builder.addLong(2, value, 0L);
  }

  public static void addInt14(com.google.flatbuffers.FlatBufferBuilder builder, int value) {
    // Also an offset slot; buildTable passes it value14.
    builder.addOffset(14, value, 0);
  }

  public static void addInt12(com.google.flatbuffers.FlatBufferBuilder builder, int value) {
    builder.addInt(12, value, 0);
  }

  public static void addInt25(com.google.flatbuffers.FlatBufferBuilder builder, int value) {
    builder.addInt(25, value, 0);
  }

}

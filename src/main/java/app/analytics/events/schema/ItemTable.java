/*
 * Reads an ItemTable in place from a FlatBuffers buffer. Getters return defaults for absent
 * fields, and getElement resolves entries of a vector of StringRecord tables.
 */
package app.analytics.events.schema;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class ItemTable extends com.google.flatbuffers.Table {

  public static ItemTable getRootAsItemTable(ByteBuffer _bb) {
    return getRootAsItemTable(_bb, new ItemTable());
  }

  public static ItemTable getRootAsItemTable(ByteBuffer _bb, ItemTable obj) {
    _bb.order(ByteOrder.LITTLE_ENDIAN);
    // The root's first 4 bytes are an offset from the current position. This call also switches
    // the caller's buffer to little-endian.
    return (obj.init(_bb.getInt(_bb.position()) + _bb.position(), _bb));
  }

  public ItemTable init(int _i, ByteBuffer _bb) {
    __reset(_i, _bb);
    return this;
  }
  public String getName() {
    int o = __offset(4);
    return o != 0 ? __string(o + bb_pos) : null;
  }

  public int getPriority() {
    int o = __offset(8);
    // Returns the length of the StringRecord vector that getElement indexes, not a stored scalar;
    // 0 when absent.
    return o != 0 ? __vector_len(o) : 0;
  }

  public StringRecord getElement(int index) {
    return getElement(new StringRecord(), index);
  }

    public String getTitle() {
    int o = __offset(10);
    return o != 0 ? __string(o + bb_pos) : null;
  }

    public short getSize() {
    int o = __offset(6);
    return o != 0 ? bb.getShort(o + bb_pos) : 0;
  }

    public StringRecord getElement(StringRecord obj, int j) {
    int o = __offset(8);
    // Each entry is a 4-byte offset, hence j * 4. j must be below getPriority().
    return o != 0 ? obj.init(__indirect(__vector(o) + j * 4), bb) : null;
  }

  public int getCount() {
    int o = __offset(12);
    return o != 0 ? bb.getInt(o + bb_pos) : 0;
  }



}

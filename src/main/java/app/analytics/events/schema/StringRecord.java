/*
 * Views one table inside a FlatBuffers buffer, reached through ItemTable.getElement, with two
 * string fields that read as null when absent.
 */
package app.analytics.events.schema;

import java.nio.ByteBuffer;

public final class StringRecord extends com.google.flatbuffers.Table {

  public StringRecord init(int _i, ByteBuffer _bb) {
    __reset(_i, _bb);
    return this;
  }
  public String getName() {
    int o = __offset(4);
    return o != 0 ? __string(o + bb_pos) : null;
  }

  public String getTitle() {
    int o = __offset(6);
    return o != 0 ? __string(o + bb_pos) : null;
  }


}

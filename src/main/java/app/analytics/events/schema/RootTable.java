/*
 * Reads the root table of a FlatBuffers buffer and exposes its one string field, which is null
 * when absent.
 */
package app.analytics.events.schema;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class RootTable extends com.google.flatbuffers.Table {

  public static RootTable getRootAsRootTable(ByteBuffer _bb) {
    return getRootAsRootTable(_bb, new RootTable());
  }

  public static RootTable getRootAsRootTable(ByteBuffer _bb, RootTable obj) {
    _bb.order(ByteOrder.LITTLE_ENDIAN);
    // Adds the root offset stored at the buffer's position to that position, after forcing
    // little-endian order.
    return (obj.init(_bb.getInt(_bb.position()) + _bb.position(), _bb));
  }

  public RootTable init(int _i, ByteBuffer _bb) {
    __reset(_i, _bb);
    return this;
  }
  public String getName() {
    int o = __offset(4);
    return o != 0 ? __string(o + bb_pos) : null;
  }

}

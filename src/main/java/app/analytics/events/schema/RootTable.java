package app.analytics.events.schema;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class RootTable extends i69.s5.u6.u6 {

  public static RootTable getRootAsRootTable(ByteBuffer _bb) {
    return getRootAsRootTable(_bb, new RootTable());
  }

  public static RootTable getRootAsRootTable(ByteBuffer _bb, RootTable obj) {
    _bb.order(ByteOrder.LITTLE_ENDIAN);
    return (obj.init(_bb.getInt(_bb.position()) + _bb.position(), _bb));
  }

  public RootTable init(int _i, ByteBuffer _bb) {
    eu = _i;
    u6 = _bb;
    return this;
  }
  public String getName() {
    int o = u6(4);
    return o != 0 ? i6oN(o + eu) : null;
  }

}

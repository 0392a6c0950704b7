package app.analytics.events.schema;

import java.nio.ByteBuffer;

public final class StringRecord extends i69.s5.u6.u6 {

  public StringRecord init(int _i, ByteBuffer _bb) {
    eu = _i;
    u6 = _bb;
    return this;
  }
  public String getName() {
    int o = u6(4);
    return o != 0 ? i6oN(o + eu) : null;
  }

  public String getTitle() {
    int o = u6(6);
    return o != 0 ? i6oN(o + eu) : null;
  }


}

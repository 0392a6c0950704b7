package app.analytics.events.schema;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class ItemTable extends i69.s5.u6.u6 {

  public static ItemTable getRootAsItemTable(ByteBuffer _bb) {
    return getRootAsItemTable(_bb, new ItemTable());
  }

  public static ItemTable getRootAsItemTable(ByteBuffer _bb, ItemTable obj) {
    _bb.order(ByteOrder.LITTLE_ENDIAN);
    return (obj.init(_bb.getInt(_bb.position()) + _bb.position(), _bb));
  }

  public ItemTable init(int _i, ByteBuffer _bb) {
    eu = _i;
    u6 = _bb;
    return this;
  }
  public String getName() {
    int o = u6(4);
    return o != 0 ? i6oN(o + eu) : null;
  }

  public int getPriority() {
    int o = u6(8);
    return o != 0 ? o5(o) : 0;
  }

  public StringRecord getElement(int index) {
    return getElement(new StringRecord(), index);
  }

    public String getTitle() {
    int o = u6(10);
    return o != 0 ? i6oN(o + eu) : null;
  }

    public short getSize() {
    int o = u6(6);
    return o != 0 ? u6.getShort(o + eu) : 0;
  }

    public StringRecord getElement(StringRecord obj, int j) {
    int o = u6(8);
    return o != 0 ? obj.init(eu(s25N26N(o) + j * 4), u6) : null;
  }

  public int getCount() {
    int o = u6(12);
    return o != 0 ? u6.getInt(o + eu) : 0;
  }



}

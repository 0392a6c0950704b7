package sp.eaN.encode;

import com.google.flatbuffers.FlatBufferBuilder;

// The FlatBuffers table of four fields (two ints, two string offsets).
public final class MessageEncoder {
    public static int encodeQuad(FlatBufferBuilder builder, int first, int second, int third, int fourth) {
        builder.startTable(4);
        builder.addOffset(3, fourth, 0);
        builder.addOffset(2, third, 0);
        builder.addInt(1, second, 0);
        builder.addInt(0, first, 0);
        return builder.endTable();
    }
}

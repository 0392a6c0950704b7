package app.codec.net;

import java.io.ByteArrayOutputStream;
import java.util.zip.Deflater;

// Builds the body of an encoded request step by step.
public class PacketBuilder {
    public byte[] data;

    public final int rawLength;

    public PacketBuilder(byte[] raw) {
        this.data = raw;
        this.rawLength = raw.length;
    }

    public void deflate() {
        Deflater deflater = new Deflater();
        deflater.setInput(data);
        deflater.finish();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        while (!deflater.finished()) {
            int n = deflater.deflate(buffer);
            out.write(buffer, 0, n);
        }
        deflater.end();
        data = out.toByteArray();
    }

    // Puts the length of the original data in front, as four big-endian bytes.
    public void prefixWithLength() {
        byte[] framed = new byte[data.length + 4];
        writeInt(framed, 0, rawLength);
        System.arraycopy(data, 0, framed, 4, data.length);
        data = framed;
    }

    // A header of version, type and body length, then the body.
    public void frame(int version, int type) {
        byte[] framed = new byte[data.length + 6];
        framed[0] = (byte) version;
        framed[1] = (byte) type;
        writeInt(framed, 2, data.length);
        System.arraycopy(data, 0, framed, 6, data.length);
        data = framed;
    }

    public static void writeInt(byte[] target, int offset, int value) {
        target[offset] = (byte) (value >>> 24);
        target[offset + 1] = (byte) (value >>> 16);
        target[offset + 2] = (byte) (value >>> 8);
        target[offset + 3] = (byte) value;
    }

    public byte[] toBytes() {
        return data;
    }
}

package app.events;

import java.util.zip.CRC32;

/** CRC32 of a byte array; -1 when there is nothing to check. */
public final class Crc32Util {
    public static long computeChecksum(byte[] data) {
        if (data == null) {
            return -1L;
        }
        CRC32 crc = new CRC32();
        crc.update(data);
        return crc.getValue();
    }
}

package app.net.packet;

// A cached record: the version byte it was written with and its content.
public class VersionedRecord {
    public final byte version;
    public final byte[] data;

    public VersionedRecord(byte version, byte[] data) {
        this.version = version;
        this.data = data;
    }
}

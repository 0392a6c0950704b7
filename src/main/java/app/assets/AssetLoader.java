package app.assets;

import android.content.Context;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.zip.CRC32;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

import app.config.CrashReport;

import app.util2.BufferPool;

import app.io.IoUtils;

public class AssetLoader {
    public static FileResolver resolver;

    static {
        CrashReport.concat(new byte[0], new byte[0]);
        new BufferPool(1024);
    }

    public interface FileResolver {
        File resolve(Context context, String assetPath);
    }

    public static void setResolver(FileResolver fileResolver) {
        resolver = fileResolver;
    }

    /**
     * Opens the bundled asset, or the resolved override file when its header version is newer.
     */
    public static InputStream open2(Context context, String assetPath) {
        InputStream assetStream = null;
        int version = 0;
        try {
            assetStream = context.getAssets().open(assetPath);
            version = readSize(assetStream);
        } catch (Exception e) {
        }
        File resolved = resolver != null ? resolver.resolve(context, assetPath) : context.getFileStreamPath(assetPath);
        if (resolved != null && resolved.isFile()) {
            try {
                FileInputStream overrideStream = new FileInputStream(resolved);
                int overrideVersion = readSize(overrideStream);
                if (overrideVersion > version) {
                    IoUtils.close(assetStream);
                    return overrideStream;
                }
                IoUtils.close(overrideStream);
            } catch (Exception e2) {
            }
        }
        return assetStream;
    }

    public static int readSize(InputStream inputStream) {
        try {
            int marker = inputStream.read();
            if (marker == 2) {
                DataInputStream dataStream = new DataInputStream(inputStream);
                return dataStream.readInt();
            }
            return -1;
        } catch (Exception e) {
            return -1;
        }
    }

    public static ByteBuffer loadBuffer(Context context, String assetPath) {
        InputStream stream = open2(context, assetPath);
        if (stream != null) {
            ByteBuffer result = inflateChecked(stream);
            IoUtils.close(stream);
            return result;
        }
        return null;
    }

    /**
     * Reads the uncompressed size and CRC32 header, then inflates the raw deflate body and verifies it.
     */
    public static ByteBuffer inflateChecked(InputStream inputStream) {
        InflaterInputStream inflaterStream = null;
        try {
            byte[] data;
            DataInputStream dataStream = new DataInputStream(inputStream);
            int size = dataStream.readUnsignedShort();
            long checksum = dataStream.readUnsignedShort();
            long value = (checksum << 16) | dataStream.readUnsignedShort();
            data = new byte[size];
            inflaterStream = new InflaterInputStream(inputStream, new Inflater(true));
            IoUtils.readFully(inflaterStream, data);
            CRC32 crc32 = new CRC32();
            crc32.update(data);
            if (crc32.getValue() != value) {
                return null;
            }
            return ByteBuffer.wrap(data);

        } catch (Exception e) {
            return null;
        } finally {
            IoUtils.close(inflaterStream);
        }
    }
}

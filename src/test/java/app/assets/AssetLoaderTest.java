/*
 * Checks that AssetLoader.loadBuffer reads a table file written into the app's files directory,
 * accepts it when the stored CRC32 matches the inflated bytes, and returns null for a damaged or
 * absent file. It also checks that config cache entries fall back to their defaults. writeOverride
 * builds each test file from DATA, and crc supplies the checksum it stores, so a test can corrupt
 * a file just by passing a different checksum.
 */
package app.assets;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.cache.entry.DefaultCacheEntry;
import app.cache.entry.KeyedCacheEntry;
import app.webview.value.IntValue;
import app.webview.value.IntValueParser;
import sp.sdk.config.SdkFacade;

@RunWith(RobolectricTestRunner.class)
public class AssetLoaderTest {
    private static final byte[] DATA = "versioned table data".getBytes(StandardCharsets.UTF_8);

    // Header: marker 2, version, size, CRC32 (two shorts), then the raw deflate body.
    private static void writeOverride(Context context, String name, int version, long crc) throws Exception {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        // The second Deflater argument turns off the zlib header and trailer, giving the raw
        // deflate body named in the header layout above.
        DeflaterOutputStream deflate = new DeflaterOutputStream(raw, new Deflater(Deflater.DEFAULT_COMPRESSION, true));
        deflate.write(DATA);
        deflate.close();
        DataOutputStream out = new DataOutputStream(new FileOutputStream(new File(context.getFilesDir(), name)));
        out.write(2);
        out.writeInt(version);
        // DATA is 20 bytes, so the size field holds 20; the header is 1 + 4 + 2 + 2 + 2 = 11 bytes
        // before the compressed body starts.
        out.writeShort(DATA.length);
        // The 32-bit CRC is stored high half first: >>> 16 keeps the upper 16 bits here and &
        // 0xffff keeps the lower 16 on the next line.
        out.writeShort((int) (crc >>> 16));
        out.writeShort((int) (crc & 0xffff));
        out.write(raw.toByteArray());
        out.close();
    }

    private static long crc() {
        CRC32 crc = new CRC32();
        crc.update(DATA);
        return crc.getValue();
    }

    @Test
    public void newerFileInFilesDirIsLoadedAndChecked() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        writeOverride(context, "table.bin", 3, crc());
        ByteBuffer buffer = AssetLoader.loadBuffer(context, "table.bin");
        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);
        assertArrayEquals(DATA, bytes);
    }

    @Test
    public void damagedFileIsRefused() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Flipping the lowest CRC bit changes only the low short, which is enough for the loader
        // to refuse the file; absent.bin is never written, so it also loads as null.
        writeOverride(context, "bad.bin", 3, crc() ^ 1);
        assertNull(AssetLoader.loadBuffer(context, "bad.bin"));
        assertNull(AssetLoader.loadBuffer(context, "absent.bin"));
    }

    @Test
    public void configEntriesFallBackToTheirDefault() {
        SdkFacade.core.put("limit", "12");
        // The key limit holds "12" in SdkFacade.core, so the parsed value 12 wins over the default
        // 5; unset has no entry and keeps its default.
        DefaultCacheEntry<IntValue> remote = new DefaultCacheEntry<>("limit", new IntValue(5), IntValueParser.instance);
        assertEquals(12, (int) remote.getValue().getValue());
        DefaultCacheEntry<IntValue> missing = new DefaultCacheEntry<>("unset", new IntValue(5), IntValueParser.instance);
        assertEquals(5, (int) missing.getValue().getValue());
        app.core.AppFacade.initialize(RuntimeEnvironment.getApplication());
        // No properties file of this name is written, and the keyed entry yields its default 7
        // once AppFacade has been initialised with the application.
        KeyedCacheEntry<IntValue> keyed = new KeyedCacheEntry<>("absent.properties", "limit", new IntValue(7), IntValueParser.instance);
        assertEquals(7, (int) keyed.getValue().getValue());
    }
}

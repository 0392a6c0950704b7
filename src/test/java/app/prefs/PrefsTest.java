/*
 * Checks that preference values written through the grouped helper come back with their types
 * intact. A listener registered for one group and key hears only that key's change, and removing
 * and clearing empty the group. The second test writes through one helper and reads through
 * another, so both must address the same named preference file.
 */
package app.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.prefs.ipc.PrefsCallback;
import app.prefs.ipc.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class PrefsTest {

    @Test
    public void valuesWrittenThroughTheDataStoreAreReadBack() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        final List<String> changes = new ArrayList<>();
        // The listener is scoped to group "update" and key "url". Writes of size, id and pending
        // must not add entries, so the list ends with exactly one item.
        PrefsHelper.getStore(context).addListener("update", "url", new PrefsCallback.Stub() {
            @Override
            public void onChanged(String group, String key) {
                changes.add(group + "/" + key);
            }
        });
        Bundle bundle = new Bundle();
        bundle.putString("url", "http://localhost/a.apk");
        bundle.putInt("size", 42);
        // putBundle stores each bundle entry under the group. Its url entry is the only write that
        // reaches the listener.
        PrefsHelper.putBundle(context, "update", bundle);
        PrefsHelper.putLong(context, "update", "id", 7L);
        PrefsHelper.putStringSet(context, "update", "pending", Arrays.asList("a", "b"));

        assertEquals("http://localhost/a.apk", PrefsHelper.getString7(context, "update", "url", null));
        assertEquals(42, PrefsHelper.getInt(context, "update", "size", 0));
        assertEquals(7L, PrefsHelper.getLong(context, "update", "id", -1L));
        assertEquals(Arrays.asList("a", "b"), PrefsHelper.getStringSet(context, "update", "pending"));
        Map<String, ?> all = PrefsHelper.getAll(context, "update");
        // getAll returns boxed values: the int comes back as an Integer and the long as a Long.
        // The literals 42 and 7L must match those types for equals to hold.
        assertEquals(42, all.get("size"));
        assertEquals(7L, all.get("id"));
        assertEquals(Arrays.asList("update/url"), changes);

        PrefsHelper.remove(context, "update", "id");
        // After remove, the default -1L comes back, which shows the key is gone rather than set to
        // zero.
        assertEquals(-1L, PrefsHelper.getLong(context, "update", "id", -1L));
        PrefsHelper.clear(context, "update");
        // The set was written as a string set but is read here as a string list. After clear, the
        // key is absent, so the read gives null.
        assertNull(PrefsHelper.getStringList(context, "update", "pending"));
        assertTrue(PrefsHelper.getAll(context, "update").isEmpty());
    }

    @Test
    public void plainPreferenceHelpersShareTheirFiles() {
        Context context = RuntimeEnvironment.getApplication();
        PrefsUtil.saveString("user", context, "token", "t1");
        PrefsUtil.saveInt("user", context, "count", 3);
        assertEquals("t1", app.net.signing.PrefsHelper.getString("user", context, "token", null));
        assertEquals(3, app.net.signing.PrefsHelper.getInt("user", context, "count", 0));
        PrefsUtil.removeKey("user", context, "token");
        // Reads the platform preferences directly under the same file name, with mode 0 (private),
        // to confirm the removal reached them.
        assertFalse(context.getSharedPreferences("user", 0).contains("token"));
    }
}

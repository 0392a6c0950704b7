/*
 * Checks FileCache after AppFacade.initialize. Two saveObjectList calls under "entries" add up to
 * two records in save order, a load returns them, and a second load returns an empty list.
 * saveList refuses an empty list, and loadList reads back the saved item's code.
 */
package sp.u6.eu.filecache;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.AppFacade;
import cache.data.model.CacheEntry;
import cache.data.model.CacheItem;

/** The record file cache: saves append, a load hands the records out once. */
@RunWith(RobolectricTestRunner.class)
public class FileCacheTest {

    @Test
    public void savedRecordsAccumulateAndAreReadOnce() {
        AppFacade.initialize(RuntimeEnvironment.getApplication());
        assertTrue(FileCache.saveObjectList(Collections.singletonList(new CacheEntry("a", "1", 1L)), "entries"));
        assertTrue(FileCache.saveObjectList(Arrays.asList(new CacheEntry("b", "2", 2L)), "entries"));
        List<CacheEntry> loaded = FileCache.loadObjectList("entries");
        assertEquals(2, loaded.size());
        assertEquals("a", loaded.get(0).key);
        assertEquals("b", loaded.get(1).key);
        // The second load finding nothing shows that a load also empties the stored records.
        assertTrue(FileCache.loadObjectList("entries").isEmpty());

        // An empty list is reported as not saved (false) rather than saved as nothing.
        assertFalse(FileCache.saveList(Collections.<CacheItem>emptyList(), "items"));
        assertTrue(FileCache.saveList(Collections.singletonList(new CacheItem("x", 3, 4L)), "items"));
        assertEquals(3, FileCache.loadList("items").get(0).code);
    }
}

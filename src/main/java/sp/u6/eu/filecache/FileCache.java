/*
 * Stores lists of CacheEntry or CacheItem as one serialized array per file in app-private storage,
 * appending to what the file already holds. Loading reads and then deletes the file; a file over 2
 * MB is deleted unread and logged as code 31 or 30. Each save therefore reads and deletes its
 * target, then rewrites it with the old items followed by the new ones. The merge methods scan the
 * files directory. When a matching file other than the prefixed target exists, they load, and so
 * delete, every file whose name contains the key, then save all items into a single file named
 * from NetworkStateManager.getPrefix plus two keys. Errors are swallowed: loaders return an empty
 * list and savers return false.
 */
package sp.u6.eu.filecache;

import cache.data.model.CacheEntry;
import cache.data.model.CacheItem;
import app.config.oio_2;
import app.core.AppFacade;
import sp.stats.EventLogger;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FileCache {

  /**
   * A null or empty list returns false and leaves the file untouched. Example: a file with 3
   * entries plus a list of 2 is rewritten with 5, old ones first. If the write fails, false is
   * returned after loadObjectList has already removed the old file.
   */
  public static boolean saveObjectList(List<CacheEntry> list, String filename) {
    ObjectOutputStream outStream = null;
    boolean ok = false;

    try {
      if (list != null && list.size() > 0) {
        List<CacheEntry> existing = new ArrayList<>();
        existing.addAll(loadObjectList(filename));
        existing.addAll(list);

        outStream = new ObjectOutputStream(
            new BufferedOutputStream(AppFacade.getContext2().openFileOutput(filename, 0)));
        CacheEntry[] items = new CacheEntry[existing.size()];
        existing.toArray(items);
        outStream.writeObject(items);
        ok = true;
      }
    } catch (Exception e) {

    } finally {
      if (outStream != null) {
        try {
          outStream.close();
        } catch (Exception ignored) {
        }
      }
    }

    return ok;
  }

  public static void mergeLegacyCacheFiles() {
    File rootDir = new File("" + AppFacade.getContext2().getFilesDir());
    List<CacheEntry> all = new ArrayList<>();
    String[] files = rootDir.list();

    // A failed listing gives null, and hasOtherFile then returns false, so the loop never indexes
    // a null array.
    if (hasOtherFile(files, oio_2.eu(new byte[]{}, new byte[]{}))) {
      for (int i = 0; i < files.length; i++) {
        if (files[i] != null && files[i].contains(oio_2.eu(new byte[]{}, new byte[]{}))) {
          // Each load deletes its file, possibly including the target itself; saveObjectList then
          // rereads the target and finds it empty.
          all.addAll(loadObjectList(files[i]));
        }
      }
      saveObjectList(all, NetworkStateManager.getPrefix() + oio_2.eu(new byte[]{}, new byte[]{}) + oio_2.eu(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Returns 0 for a missing path or a directory, so such paths always pass the size check.
   */
  public static long fileSize(File f) {
    return f.exists() && f.isFile() ? f.length() : 0;
  }

  /**
   * Follows the same steps as mergeLegacyCacheFiles, but for CacheItem through loadList and
   * saveList.
   */
  public static void mergeCacheFiles() {
    File rootDir = new File("" + AppFacade.getContext2().getFilesDir());
    List<CacheItem> all = new ArrayList<>();
    String[] files = rootDir.list();

    if (hasOtherFile(files, oio_2.eu(new byte[]{}, new byte[]{}))) {
      for (int i = 0; i < files.length; i++) {
        if (files[i] != null && files[i].contains(oio_2.eu(new byte[]{}, new byte[]{}))) {
          all.addAll(loadList(files[i]));
        }
      }
      saveList(all, NetworkStateManager.getPrefix() + oio_2.eu(new byte[]{}, new byte[]{}) + oio_2.eu(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * True when some name contains currentFileName without being exactly the prefix plus
   * currentFileName. Example: with prefix p and key k, the names pk alone give false, while pk and
   * xk give true.
   */
  public static boolean hasOtherFile(String[] files, String currentFileName) {
    if (files != null) {
      for (int i = 0; i < files.length; i++) {
        if (files[i].contains(currentFileName) && !files[i].equals(NetworkStateManager.getPrefix() + currentFileName)) {
          return true;
        }
      }
    }

    return false;
  }

  /**
   * The result of a successful read is the fixed-size list from Arrays.asList, which callers only
   * copy with addAll. Any failure returns the empty list and leaves the file in place.
   */
  public static List<CacheEntry> loadObjectList(String fileName) {
    ObjectInputStream inStream = null;
    List<CacheEntry> list = new ArrayList<CacheEntry>();

    try {
      // This path is used only for the size check; reading and deleting go through the Context by
      // bare file name.
      File file = new File(AppFacade.getContext2().getFilesDir() + oio_2.eu(new byte[]{}, new byte[]{}) + fileName);
      // Files above 2 MB are deleted without being read
      if (fileSize(file) > 2097152L) {
        EventLogger.logEventInt(31);
        AppFacade.getContext2().deleteFile(fileName);
      } else {
        inStream = new ObjectInputStream(AppFacade.getContext2().openFileInput(fileName));
        CacheEntry[] items = (CacheEntry[]) inStream.readObject();
        list = Arrays.asList(items);
        AppFacade.getContext2().deleteFile(fileName);
      }
    } catch (FileNotFoundException e) {
    } catch (ClassNotFoundException e) {
    } catch (IOException e) {
    } finally {
      try {
        if (inStream != null) {
          inStream.close();
        }
      } catch (IOException e) {
      }
    }

    return list;
  }

  /**
   * Follows the same steps as mergeCacheFiles with its own key lookups.
   */
  public static void mergeCacheFilesAlt() {
    File rootDir = new File("" + AppFacade.getContext2().getFilesDir());
    List<CacheItem> all = new ArrayList<>();
    String[] files = rootDir.list();

    if (hasOtherFile(files, oio_2.eu(new byte[]{}, new byte[]{}))) {
      for (int i = 0; i < files.length; i++) {
        if (files[i] != null && files[i].contains(oio_2.eu(new byte[]{}, new byte[]{}))) {
          all.addAll(loadList(files[i]));
        }
      }
      saveList(all, NetworkStateManager.getPrefix() + oio_2.eu(new byte[]{}, new byte[]{}) + oio_2.eu(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Follows the same steps as mergeLegacyCacheFiles with its own key lookups.
   */
  public static void mergeLegacyCacheFilesAlt() {
    File rootDir = new File("" + AppFacade.getContext2().getFilesDir());
    List<CacheEntry> all = new ArrayList<>();
    String[] files = rootDir.list();

    if (hasOtherFile(files, oio_2.eu(new byte[]{}, new byte[]{}))) {
      for (int i = 0; i < files.length; i++) {
        if (files[i] != null && files[i].contains(oio_2.eu(new byte[]{}, new byte[]{}))) {
          all.addAll(loadObjectList(files[i]));
        }
      }
      saveObjectList(all, NetworkStateManager.getPrefix() + oio_2.eu(new byte[]{}, new byte[]{}) + oio_2.eu(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Same contract as saveObjectList for CacheItem. Here the empty check sits outside the try, and
   * loadList handles its own errors.
   */
  public static boolean saveList(List<CacheItem> list, String filename) {
    boolean ok = false;

    if (list != null && list.size() > 0) {
      List<CacheItem> existing = new ArrayList<CacheItem>();
      existing.addAll(loadList(filename));
      existing.addAll(list);

      ObjectOutputStream outStream = null;
      try {
        outStream = new ObjectOutputStream(new BufferedOutputStream(AppFacade.getContext2().openFileOutput(filename, 0)));
        CacheItem[] items = new CacheItem[existing.size()];
        existing.toArray(items);
        outStream.writeObject(items);
        ok = true;
      }
      catch (Exception e) {
      }
      finally {
        try {
          if (outStream != null) {
            outStream.close();
          }
        }
        catch (Exception e) {
        }
      }
    }

    return ok;
  }

  /**
   * Catches every Exception, including a ClassCastException when the stored array is of a
   * different type, and returns an empty list.
   */
  public static List<CacheItem> loadList(String fileName) {
    ObjectInputStream inStream = null;

    List<CacheItem> list = new ArrayList<CacheItem>();

    try {
      File file = new File(AppFacade.getContext2().getFilesDir() + oio_2.eu(new byte[]{}, new byte[]{}) + fileName);
      // Files above 2 MB are deleted without being read
      if (fileSize(file) > 2097152L) {
        EventLogger.logEventInt(30);
        AppFacade.getContext2().deleteFile(fileName);
      } else {
        inStream = new ObjectInputStream(AppFacade.getContext2().openFileInput(fileName));
        CacheItem[] items = (CacheItem[]) inStream.readObject();
        list = Arrays.asList(items);
        AppFacade.getContext2().deleteFile(fileName);
      }
    } catch (Exception e) {
    } finally {
      try {
        if (inStream != null) {
          inStream.close();
        }
      } catch (IOException e) {
        e.printStackTrace();
      }
    }

    return list;
  }

}

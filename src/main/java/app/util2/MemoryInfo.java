/*
 * Lists the app's external files directories as storage volumes. Each path is trimmed to its
 * volume root; the first is marked as primary storage and the rest as SD cards.
 */
package app.util2;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

// The storage volumes the app can write to: the primary one first, then removable cards.
public final class MemoryInfo {
    public static final class StorageVolume {
        public enum Type {
            STORAGE,
            SD_CARD
        }

        public final Type type;

        public final String path;

        public StorageVolume(Type type, String path) {
            this.type = type;
            this.path = path;
        }
    }

    public static Iterable<StorageVolume> getStorageVolumes(Context context) {
        List<StorageVolume> volumes = new ArrayList<>();
        File[] dirs = context.getExternalFilesDirs(null);
        if (dirs == null) {
            return volumes;
        }
        for (int i = 0; i < dirs.length; i++) {
            File dir = dirs[i];
            // A null entry (a volume that is not available) is skipped, but the index still
            // counts, so later entries are still typed SD_CARD.
            if (dir == null) {
                continue;
            }
            String path = dir.getAbsolutePath();
            int app = path.indexOf("/Android/");
            // For example, "/storage/emulated/0/Android/data/pkg/files" becomes
            // "/storage/emulated/0". A path without "/Android/" is kept whole.
            String root = app > 0 ? path.substring(0, app) : path;
            volumes.add(new StorageVolume(i == 0 ? StorageVolume.Type.STORAGE : StorageVolume.Type.SD_CARD, root));
        }
        return volumes;
    }
}

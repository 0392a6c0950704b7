/*
 * Holds one package's update record: the constructor copies the fields of a stored FileInfo one
 * for one into its own fields and adds the installed version and the system flag from the
 * PackageInfo, while the loader fills in installer afterwards. The three checks read only these
 * fields.
 */
package i69.sp.appinfo;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import app.sp.download.FileInfo;

// An update for an installed package: what the server offers (copied from its FileInfo) and what is installed.
public class AppInfo {
    public int flags;
    public String packageName;
    public String displayName;
    public int versionCode;
    public String summary;
    public String installSource;
    public String remoteSource;
    public String fallbackName;
    public String storagePath;
    public String dataDir;
    public String pkgHash;
    public String category;
    public String internalFlag;
    public String extra;
    public String externalFlag;
    public String sourceUrl;
    public String signature;
    public String systemPath;
    public int minSdk;
    public long installTime;

    /**
     * Stays 0 when no PackageInfo was given, so then any positive offered version counts as an
     * update.
     */
    public int installedVersionCode;
    public boolean system;
    public String installer;

    public AppInfo(FileInfo info, PackageInfo packageInfo) {
        packageName = info.id;
        displayName = info.url;
        versionCode = info.sizeBytes;
        summary = info.path;
        flags = info.priority;
        installSource = info.mimeType;
        remoteSource = info.etag;
        fallbackName = info.description;
        storagePath = info.title;
        dataDir = info.author;
        pkgHash = info.host;
        category = info.category;
        internalFlag = info.summary;
        extra = info.owner;
        externalFlag = info.region;
        sourceUrl = info.language;
        signature = info.fileName;
        systemPath = info.checksum;
        minSdk = info.retryCount;
        installTime = info.lastModified;
        if (packageInfo != null) {
            installedVersionCode = packageInfo.versionCode;
            // A missing applicationInfo leaves system false.
            system = packageInfo.applicationInfo != null
                    && (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
        }
    }

    // The server offers a newer version than the installed one.
    public boolean isUpdateAvailable() {
        // A priority of -1 in the FileInfo, kept in flags, rules out any update; e.g. offered 12
        // over installed 10 gives true, and offered 10 over installed 10 gives false.
        return flags != -1 && versionCode > installedVersionCode;
    }

    // No store manages the package, so the app installs its own update.
    public boolean isUnmanaged() {
        // An empty installer name counts the same as none.
        return installer == null || installer.isEmpty();
    }

    public boolean isSystem() {
        return system;
    }
}

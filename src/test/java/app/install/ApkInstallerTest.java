package app.install;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.AppFacade;
import app.sp.download.FileInfo;
import app.stats.InstallStats;
import i69.sp.appinfo.AppInfo;
import init.SchedulerConfig;

@RunWith(RobolectricTestRunner.class)
public class ApkInstallerTest {

    // Offline (the connectivity service name is hidden) no download may start: the installer records the attempt,
    // replays once through its fallback and gives up without installing.
    @Test
    public void updateWithoutNetworkIsRecordedOnceAndNotInstalled() {
        Application app = RuntimeEnvironment.getApplication();
        AppFacade.initialize(app);
        lib.download.ServiceLocator.install(app, new SchedulerConfig(app));
        FileInfo update = new FileInfo(app.getPackageName(), "http://localhost/update.apk", 999999, "", 1, "", "", "", "Update",
                "", "", "", "", "", "", "", "update.apk", "", 0, 0L);
        AppInfo info = new AppInfo(update, null);

        assertFalse(new ApkInstaller(info, false, "auto").accept(app));
        assertEquals(1, InstallStats.count(app, info));
    }
}

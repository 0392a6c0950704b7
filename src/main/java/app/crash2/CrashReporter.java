package app.crash2;

import android.app.Application;
import android.os.Build;

import org.hera.crash.ndk.ANRCapture;

import app.diskcache.NativeBridge;

public final class CrashReporter {
  public static void init(Application application, CrashConfig config) {
    config.attach(application);
    NativeBridge.setConfig(config);
    if (Build.VERSION.SDK_INT <= 23) {
      ANRCapture.nativeInit();
    }
  }

  public static void reportThrowable(Throwable t) {
    NativeBridge.report(t);
  }

  public static void flushReports() {
    NativeBridge.flush();
  }
}

package platform.crash.core;

import app.crash2.CrashConfig;

// The crash reporter's configuration under the name the start code uses.
public abstract class CrashReporterConfig extends CrashConfig {
}

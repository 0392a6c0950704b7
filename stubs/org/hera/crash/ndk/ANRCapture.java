package org.hera.crash.ndk;

// Stand-in for the vendor crash SDK's native ANR capture (its native library is not part of this build):
// initialising only records that capture was asked for.
public final class ANRCapture {
    public static volatile boolean initialized;

    public static void nativeInit() {
        initialized = true;
    }
}

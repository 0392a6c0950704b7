package app.security.common;

// Packages of app-cloning / virtual-space containers: a files dir under one of them means the app runs inside one.
public final class Blocklist {
    public static final String[] ENTRIES = {
            "com.lbe.parallel",
            "com.excelliance.dualaid",
            "com.lody.virtual",
            "io.va.exposed",
            "com.qihoo.magic"
    };
}

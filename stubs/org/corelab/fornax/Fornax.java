// Stand-in for org.corelab.fornax (Fornax, vendor SDK of unknown make): its flag u6() says whether the build runs in
// the vendor's store mode (links open in the device browser, no self-update). Without the vendor's host it is off;
// only a test's own call to set(...) turns it on.
package org.corelab.fornax;

public final class Fornax {
    public static final class eu {
        private static volatile boolean storeMode;

        public static boolean u6() {
            return storeMode;
        }

        public static void set(boolean value) {
            storeMode = value;
        }
    }
}

// Stand-in for AndroidAutoSize's library R (me.jessyan:autosize): the library's string app_name is the app's own
// merged resource, so it points at the app's id.
package me.jessyan.autosize;

public final class R {
    public static final class string {
        public static final int app_name = com.melrodex.sxbj.R.string.app_name;
    }
}

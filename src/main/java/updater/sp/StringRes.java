/*
 * Holds the resource ids of the updater's failure and notice strings.
 */
package updater.sp;

// The updater's messages.
public final class StringRes {
    public static final int failure = com.melrodex.sxbj.R.string.sp_update_failure;
    public static final int notice = com.melrodex.sxbj.R.string.sp_update_notice;
}

/*
 * Holds fixed Android resource ids. DownloadActionHandler.openFile uses resIdA as the toast
 * message when the path is empty.
 */
package app.download;

public final class ResourceIds2 {

    public static final int resIdA = 2131689969;
    public static final int resIdB = 2131689971;
    public static final int resIdC = 2131690050;
    public static final int resIdD = 2131690051;
    public static final int resIdE = 2131690049;
    public static final int resIdF = 2131689970;
}

/*
 * One callback method for the start of an update install.
 */
package lib.update;

public interface InstallListener {
    void onInstallStart();
}

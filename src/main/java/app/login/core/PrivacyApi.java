/*
 * Static shortcut to the registered PrivacyDialogController, which throws when none is registered.
 */
package app.login.core;

public final class PrivacyApi {
    public static PrivacyDialogController getDialogController() {
        return PrivacyDialogController.locator.getInstance();
    }
}

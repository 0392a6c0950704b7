/*
 * Adds nothing to BaseHandler; initSdk installs it as the SDK listener.
 */
package account.login.bridge;

import sdk.login.callback.BaseHandler;

public final class AuthListenerAdapter extends BaseHandler {
}

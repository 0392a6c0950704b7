/*
 * Supplies a heads-up notification builder for a given download event.
 */
package app.download;

import app.event.NetworkEvent;
import sp.notifier.headsup.notification.HeadsUpNotifier;

public interface HelperProvider {
    HeadsUpNotifier.Builder getHelper(NetworkEvent task);
}

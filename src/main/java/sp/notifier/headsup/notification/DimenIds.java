/*
 * Holds one fixed integer resource ID constant, insetSize.
 */
package sp.notifier.headsup.notification;

public final class DimenIds {
    public static final int insetSize = 2131165271;
}

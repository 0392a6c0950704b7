/*
 * Single send action, implemented by LoggedEvent to log and report an event.
 */
package app.webbridge.core.events;

public interface Sendable {
    void send();
}

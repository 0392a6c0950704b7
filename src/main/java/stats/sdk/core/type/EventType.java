/*
 * Two kinds of stats event: ordinary and promoted.
 */
package stats.sdk.core.type;

public enum EventType {
    NORMAL,
    PROMOTED
}

/*
 * Declares an empty marker interface with no methods.
 */
package models;

public interface Marker {
}

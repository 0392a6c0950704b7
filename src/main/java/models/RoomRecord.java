/*
 * Declares an empty Room entity class with no fields or methods.
 */
package models;

import androidx.room.Entity;

@Entity
public class RoomRecord {
}

/*
 * Defines a single callback that receives a string, an int and a second string.
 */
package models;

public interface StringIntStringListener {
    void onResult(String first, int number, String second);
}

/*
 * Defines a generic single-method callback that accepts one value of type T.
 */
package models;

public interface ValueConsumer<T> {
    void accept(T t);
}

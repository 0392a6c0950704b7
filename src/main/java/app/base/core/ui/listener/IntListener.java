/*
 * Defines a callback that receives one selected int value.
 */
package app.base.core.ui.listener;

public interface IntListener {
    void onSelected(int value);
}

/*
 * Single-method callback interface that takes no arguments and returns nothing.
 */
package app.core;

public interface Callback2 {
    void invoke();
}

/*
 * Declares a single refresh operation for implementers to supply.
 */
package app.core;

public interface Refreshable2 {

    void refresh();
}

/*
 * A single no-argument update hook for objects that are updated on demand.
 */
package app.core;

public interface Updatable {
    void update();
}

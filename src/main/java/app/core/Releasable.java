/*
 * Contract for objects that free what they hold when release is called.
 */
package app.core;

public interface Releasable {
    void release();
}

/*
 * Read-only left, top, right and bottom insets as float values.
 */
package app.core;

public interface Insets2 {

    float getLeft();

    float getTop();

    float getRight();

    float getBottom();
}

/*
 * An immutable snapshot of one pointer's id and its x and y coordinates.
 */
package app.core;

public class PointerPosition {
    public final float x, y;
    public final int pointerId;

    public PointerPosition(int pointerId, float x, float y) {
        this.pointerId = pointerId;
        this.x = x;
        this.y = y;
    }
}

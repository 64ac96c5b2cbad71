/*
 * Callback interface that receives new left, top, right and bottom edge values as floats.
 */
package app.core;

public interface BoundsListener {
    void onBoundsChanged(float left, float top, float right, float bottom);
}

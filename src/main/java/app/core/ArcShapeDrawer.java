/*
 * Draws a corner: resets the path at (0, scale × scaleY) with angles 180 and 180 − scaleX, then
 * lines to the point at angle scaleX on radius scale × scaleY.
 */
package app.core;

import androidx.annotation.NonNull;

public class ArcShapeDrawer extends ShapeDrawer {
    float startAngle = -1f;

    @Override
    public void drawShape(@NonNull CornerPath path, float scaleX, float scaleY, float scale) {
        path.reset(0f,
                scale * scaleY, 180f, 180f -
                        scaleX);
        path.lineTo((float) (Math.sin(Math.toRadians(scaleX)) * scale * scaleY),
                (float) (Math.sin(Math.toRadians(90F - scaleX)) * scale * scaleY));
    }
}

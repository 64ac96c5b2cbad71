package app.core;

import android.graphics.RectF;

import androidx.annotation.NonNull;

public class ShapeDrawer {
    /**
     * Resolves the size for {@code rect} through {@code shape} and passes it to
     * {@link #drawShape(ShapeCanvas, float, float, float)}.
     */
    public void draw(@NonNull ShapeCanvas canvas, float cx, float cy, @NonNull RectF rect, @NonNull SizeProvider shape) {
        // Size comes only from shape.getSize(rect); cx and cy are passed to drawShape unchanged.
        drawShape(canvas, cx, cy, shape.getSize(rect));
    }

    public void drawShape(@NonNull ShapeCanvas canvas, float cx, float cy, float size) {
        throw null;
    }
}

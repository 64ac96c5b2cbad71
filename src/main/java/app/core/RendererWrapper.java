/*
 * Resource wrapper for an AnimatedFrameDrawable. It reports the drawable's size, stops the
 * drawable before recycling it, and on initialize prepares its first frame for drawing.
 */
package app.core;

import androidx.annotation.NonNull;

public class RendererWrapper extends DrawableResource2<AnimatedFrameDrawable> implements Initializable {
    public RendererWrapper(AnimatedFrameDrawable wrapped) {
        super(wrapped);
    }

    @Override
    @NonNull
    public Class<AnimatedFrameDrawable> getResourceClass() {
        return AnimatedFrameDrawable.class;
    }

    @Override
    public int getSize() {
        return drawable.getSize();
    }

    @Override
    public void recycle() {
        drawable.stop();
        drawable.recycle();
    }

    @Override
    public void initialize() {
        drawable.getFirstFrame().prepareToDraw();
    }
}

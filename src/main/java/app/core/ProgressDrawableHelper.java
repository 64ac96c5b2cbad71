/*
 * Reads a ProgressBar's indeterminate and progress drawables from its attributes and rebuilds them
 * so each bitmap is drawn as a rounded shape that repeats it horizontally instead of stretching
 * it. tileDrawable walks wrapper and layer drawables recursively; a layer list is copied into a
 * new one with the same ids and geometry. Bitmaps in the progress and secondary progress layers,
 * and in every animation frame, are wrapped in a level-driven clip so only the filled part shows.
 * The first bitmap met is kept as the sample bitmap.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.graphics.drawable.shapes.Shape;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import androidx.appcompat.widget.TintTypedArray;

class ProgressDrawableHelper {

    /**
     * Position 0 and 1 here are the indices read in loadAttributes, so the order must stay in
     * step.
     */
    private static final int[] progressAttrs =
            new int[] {android.R.attr.indeterminateDrawable, android.R.attr.progressDrawable};

    private final ProgressBar progressBar;
    private Bitmap sampleBitmap;

    ProgressDrawableHelper(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    private Shape createRoundRectShape() {
        // The same 5 is used for all eight values, the x and y radius of each of the four corners,
        // in pixels rather than dp.
        float sidePx = 5;
        float[] roundedCorners = new float[] {sidePx, sidePx, sidePx, sidePx, sidePx, sidePx, sidePx, sidePx};

        // Null inset and inner radii give a solid rounded rectangle with no hole.
        return new RoundRectShape(roundedCorners, null, null);
    }

    private Drawable wrapAnimationFrames(Drawable drawable) {
        // A drawable that is not an animation passes through unchanged.
        if (!(drawable instanceof AnimationDrawable)) {
            return drawable;
        }

        AnimationDrawable animationDrawable = (AnimationDrawable) drawable;
        int numberOfFrames = animationDrawable.getNumberOfFrames();
        AnimationDrawable wrappedAnimationDrawable = new AnimationDrawable();
        // The copy keeps the one-shot mode and, below, each frame's own duration.
        wrappedAnimationDrawable.setOneShot(animationDrawable.isOneShot());

        for (int i = 0; i < numberOfFrames; i++) {
            Drawable frame = tileDrawable(animationDrawable.getFrame(i), true);
            // Frames are clipped, and at level 0 a clip shows nothing; 10000 is the full level, so
            // each frame and the animation draw in full.
            frame.setLevel(10000);
            wrappedAnimationDrawable.addFrame(frame, animationDrawable.getDuration(i));
        }
        wrappedAnimationDrawable.setLevel(10000);

        return wrappedAnimationDrawable;
    }

    Bitmap getSampleBitmap() {
        return sampleBitmap;
    }

    void loadAttributes(AttributeSet attrs, int defStyleAttr) {
        TintTypedArray typedArray = TintTypedArray
                .obtainStyledAttributes(progressBar.getContext(), attrs, progressAttrs, defStyleAttr, 0);
        // A null result skips that attribute and leaves the bar's current drawable in place.
        Drawable indeterminateDrawable = typedArray.getDrawableIfKnown(0);
        if (indeterminateDrawable != null) {
            indeterminateDrawable = wrapAnimationFrames(indeterminateDrawable);
            progressBar.setIndeterminateDrawable(indeterminateDrawable);
        }

        Drawable progressDrawable = typedArray.getDrawableIfKnown(1);
        if (progressDrawable != null) {
            progressDrawable = tileDrawable(progressDrawable, false);
            progressBar.setProgressDrawable(progressDrawable);
        }
        typedArray.recycle();
    }

    Drawable tileDrawable(Drawable drawable, boolean clip) {
        // The wrapper itself is kept and returned; only its inner drawable is swapped for a tiled
        // one, with the same clip flag.
        if (drawable instanceof WrapperDrawable) {
            WrapperDrawable wrapperDrawable = (WrapperDrawable) drawable;
            Drawable inner = wrapperDrawable.getWrappedDrawable();
            if (inner != null) {
                wrapperDrawable.setWrappedDrawable(tileDrawable(inner, clip));
            }
        } else if (drawable instanceof LayerDrawable) {
            LayerDrawable wrapDrawable = (LayerDrawable) drawable;
            // Only layers whose id is progress or secondaryProgress get clipped, so a background
            // layer is tiled but always drawn in full.
            int N = wrapDrawable.getNumberOfLayers();
            Drawable[] outDrawables = new Drawable[N];

            for (int i = 0; i < N; i++) {
                int id = wrapDrawable.getId(i);
                outDrawables[i] = tileDrawable(
                        wrapDrawable.getDrawable(i),
                        id == android.R.id.progress || id == android.R.id.secondaryProgress);
            }

            // The new list only receives the drawables, so ids and each layer's gravity, size and
            // insets are copied onto it afterwards; without this the layers would lose their
            // placement.
            LayerDrawable newWrapDrawable = new LayerDrawable(outDrawables);
            for (int i = 0; i < N; i++) {
                newWrapDrawable.setId(i, wrapDrawable.getId(i));
                LayerCopier.copyLayerProperties(wrapDrawable, newWrapDrawable, i);
            }
            drawable = newWrapDrawable;
        } else if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;

            Bitmap tileBitmap = bitmapDrawable.getBitmap();
            // Only the first bitmap found is kept; later ones do not replace it.
            if (sampleBitmap == null) {
                sampleBitmap = tileBitmap;
            }

            Shape shape = createRoundRectShape();
            ShapeDrawable shapeDrawable = new ShapeDrawable(shape);
            // The bitmap repeats along the width and its edge pixels are stretched along the
            // height.
            BitmapShader bitmapShader = new BitmapShader(tileBitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);
            shapeDrawable.getPaint().setShader(bitmapShader);
            // Carries over the original bitmap's colour filter so its tint survives the swap.
            shapeDrawable.getPaint().setColorFilter(bitmapDrawable.getPaint().getColorFilter());
            // Returns early, unlike the other branches, with either a clip driven by the drawable
            // level or the bare shape.
            return clip ? new ClipDrawable(shapeDrawable, 3, 1) : shapeDrawable;
        }
        return drawable;
    }

    private static class LayerCopier {
        public static void copyLayerProperties(LayerDrawable from, LayerDrawable to, int index) {
            // Copy the gravity
            to.setLayerGravity(index, from.getLayerGravity(index));
            // Copy the size
            to.setLayerWidth(index, from.getLayerWidth(index));
            to.setLayerHeight(index, from.getLayerHeight(index));
            // Copy the insets
            to.setLayerInsetLeft(index, from.getLayerInsetLeft(index));
            to.setLayerInsetRight(index, from.getLayerInsetRight(index));
            to.setLayerInsetTop(index, from.getLayerInsetTop(index));
            to.setLayerInsetBottom(index, from.getLayerInsetBottom(index));
            to.setLayerInsetStart(index, from.getLayerInsetStart(index));
            to.setLayerInsetEnd(index, from.getLayerInsetEnd(index));
        }
    }
}

/*
 * Drives an ImageView through an image load: placeholder and error drawables go straight to the
 * view, while a loaded resource goes to the subclass's setResource. When the resource is
 * Animatable it is started and kept in a field, so onStart and onStop can resume and pause it with
 * the host lifecycle. Every load start, failure or clear first resets the resource to null, which
 * also drops the kept animation.
 */
package app.core;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class AnimatableImageViewTarget<Z> extends ViewTargetBase<ImageView, Z> implements Filter.FilterContext{
    @Nullable
    private Animatable animatable;

    public AnimatableImageViewTarget(ImageView view) {
        super(view);
    }

    private void animateResource(@Nullable Z resource) {
        if (resource instanceof Animatable) {
            animatable = (Animatable) resource;
            animatable.start();
        } else {
            animatable = null;
        }
    }

    private void updateResource(@Nullable Z resource) {
        setResource(resource);
        animateResource(resource);
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
        updateResource(null);
        setDrawable(errorDrawable);
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
        super.onLoadCleared(placeholder);
        // Stops the running animation before updateResource(null) discards the only reference to
        // it.
        if (animatable != null) {
            animatable.stop();
        }
        updateResource(null);
        setDrawable(placeholder);
    }

    @Override
    public void onResourceReady(@NonNull Z resource, @Nullable Filter<? super Z> glideAnimation) {
        // With no filter, or when apply returns false, the resource is set and then animated; a
        // true result skips setResource and only starts any animation.
        if (glideAnimation == null || !glideAnimation.apply(resource, this)) {
            updateResource(resource);
        } else {
            animateResource(resource);
        }
    }

    @Override
    public void onLoadStarted(@Nullable Drawable placeholder) {
        super.onLoadStarted(placeholder);
        updateResource(null);
        setDrawable(placeholder);
    }

    public void setDrawable(Drawable drawable) {
        view.setImageDrawable(drawable);
    }

    @Override
    public void onStart() {
        if (animatable != null) {
            animatable.start();
        }
    }

    @Override
    public void onStop() {
        if (animatable != null) {
            animatable.stop();
        }
    }

    protected abstract void setResource(@Nullable Z resource);
}

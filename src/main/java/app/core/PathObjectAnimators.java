/*
 * Builds an ObjectAnimator that drives a PointF property of a target along a Path. It calls
 * ObjectAnimator.ofObject with no type converter.
 */
package app.core;

import android.animation.ObjectAnimator;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.Property;

class PathObjectAnimators {

    static <T> ObjectAnimator createPathAnimator(T target, Property<T, PointF> property,
            Path path) {
        return PathAnimatorHelper.ofPath(target, property, path);
    }

    static class PathAnimatorHelper {

        static <T,V> ObjectAnimator ofPath(T target, Property<T, V> property, Path path) {
            return ObjectAnimator.ofObject(target, property, null, path);
        }
    }
}

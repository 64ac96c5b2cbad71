/*
 * Applies a View's platform transform into a supplied Matrix, either to global or to local
 * coordinates. Each direction calls the View method through Impl. After the first
 * NoSuchMethodError for a direction, that direction is skipped from then on, and outTransform is
 * left as the caller passed it.
 */
package app.core;

import android.annotation.SuppressLint;
import android.graphics.Matrix;
import android.view.View;

class ViewMatrixTransform extends ViewTransform {
    /**
     * Static, so these flags are shared by all instances. Once a direction fails, every later call
     * in the process skips it.
     */
    private static boolean globalMatrixAvailable = true;
    private static boolean localMatrixAvailable = true;

    ViewMatrixTransform() {
    }

    @Override
    @SuppressLint({"NewApi"})
    public void transformToGlobal(View view, Matrix outTransform) {
        if (globalMatrixAvailable) {
            try {
                Impl.transformMatrixToGlobal(view, outTransform);
            } catch (NoSuchMethodError e) {
                // Stop trying once the platform method turns out to be missing.
                globalMatrixAvailable = false;
            }
        }

    }

    @Override
    @SuppressLint({"NewApi"})
    public void transformToLocal(View view, Matrix outTransform) {
        if (localMatrixAvailable) {
            try {
                Impl.transformMatrixToLocal(view, outTransform);
            } catch (NoSuchMethodError e) {
                // Same as for the global direction: the first NoSuchMethodError turns off local
                // transforms for good.
                localMatrixAvailable = false;
            }
        }

    }

    /**
     * Holds the direct View calls, so that a platform without these methods shows up as the
     * NoSuchMethodError the callers catch.
     */
    static class Impl {
        static void transformMatrixToGlobal(View view, Matrix matrix) {
            view.transformMatrixToGlobal(matrix);
        }

        static void transformMatrixToLocal(View view, Matrix matrix) {
            view.transformMatrixToLocal(matrix);
        }
    }
}

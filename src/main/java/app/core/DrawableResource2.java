/*
 * Holds one drawable, passed through wr9.d when constructed. get returns a new drawable from its
 * constant state when there is one, and the held instance otherwise; initialize calls
 * prepareToDraw on the bitmap behind a BitmapDrawable or behind an el5.
 */
package app.core;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import app.core.el5;
import app.core.qja;
import app.core.vp6;
import app.core.wr9;

public abstract class DrawableResource2<T extends Drawable> implements qja<T>, vp6 {
    protected final T drawable;

    public DrawableResource2(T drawable) {
        this.drawable = (T) wr9.d(drawable);
    }

    @Override
    @NonNull
    public final T get() {
        Drawable.ConstantState constantState = this.drawable.getConstantState();
        // Without a constant state, every caller gets the same drawable object, so any change made
        // to it is seen by all of them.
        return constantState == null ? this.drawable : (T) constantState.newDrawable();
    }

    @Override
    public void initialize() {
        if (this.drawable instanceof BitmapDrawable) {
            ((BitmapDrawable) this.drawable).getBitmap().prepareToDraw();
        } else if (this.drawable instanceof el5) {
            ((el5) this.drawable).e().prepareToDraw();
        }

    }
}

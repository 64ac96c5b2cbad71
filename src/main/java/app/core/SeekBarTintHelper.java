/*
 * Manages an extra drawable for a SeekBar on top of ProgressDrawableHelper. The drawable kept in
 * the thumb field is loaded from the SEEK_BAR_TICK_MARK attribute and drawn as repeated marks
 * along the track. loadAttributes reads the bar's real thumb and this drawable, along with an
 * optional tint list and mode, then tints the drawable. The remaining methods keep the drawable's
 * state, callback and layout direction in step with the SeekBar.
 */
package app.core;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.DrawableUtils;
import androidx.appcompat.widget.TintTypedArray;

class SeekBarTintHelper extends ProgressDrawableHelper {
    private final SeekBar seekBar;
    private ColorStateList tintList = null;
    private PorterDuff.Mode tintMode = null;
    /**
     * These flags record whether a tint was actually given, so a null tint list or mode is never
     * applied on its own.
     */
    private boolean hasTintList = false;
    private boolean hasTintMode = false;
    private Drawable thumb;

    SeekBarTintHelper(SeekBar seekBar) {
        super(seekBar);
        this.seekBar = seekBar;
    }

    private void applyThumbTint() {
        if (this.thumb != null && (this.hasTintList || this.hasTintMode)) {
            // mutate is called before wrapping so the tint does not spread to other drawables
            // sharing the same constant state.
            this.thumb = DrawableSupport.wrap(this.thumb.mutate());
            if (this.hasTintList) {
                DrawableSupport.setTintList(this.thumb, this.tintList);
            }

            if (this.hasTintMode) {
                DrawableSupport.setTintMode(this.thumb, this.tintMode);
            }

            // The wrapped drawable gets its state again so it matches the bar right away.
            if (this.thumb.isStateful()) {
                this.thumb.setState(this.seekBar.getDrawableState());
            }

        }
    }

    @Override
    void loadAttributes(AttributeSet attrs, int defStyleAttr) {
        // The superclass reads its own attributes first. The array obtained here must be recycled
        // before the method ends.
        super.loadAttributes(attrs, defStyleAttr);
        Context context = this.seekBar.getContext();
        int[] seekBarAttrs = AppStyleables.SEEK_BAR;
        TintTypedArray typedArray = TintTypedArray.obtainStyledAttributes(context, attrs, seekBarAttrs, defStyleAttr, 0);
        ViewSupport.saveAttributeData(this.seekBar, this.seekBar.getContext(), seekBarAttrs, attrs, typedArray.getWrappedTypeArray(), defStyleAttr, 0);
        Drawable drawableThumb = typedArray.h(AppStyleables.SEEK_BAR_THUMB);
        if (drawableThumb != null) {
            // This is the SeekBar's own thumb; only non-null values replace it.
            this.seekBar.setThumb(drawableThumb);
        }

        // This runs before the tint attributes are read, so its applyThumbTint call uses any
        // earlier tint state. The final applyThumbTint below applies the new values.
        this.setThumbDrawable(typedArray.g(AppStyleables.SEEK_BAR_TICK_MARK));
        if (typedArray.hasValue(AppStyleables.SEEK_BAR_TICK_MARK_TINT_MODE)) {
            this.tintMode = DrawableUtils.parseTintMode(typedArray.k(AppStyleables.SEEK_BAR_TICK_MARK_TINT_MODE, -1), this.tintMode);
            this.hasTintMode = true;
        }

        if (typedArray.hasValue(AppStyleables.SEEK_BAR_TICK_MARK_TINT)) {
            this.tintList = typedArray.getColorStateList(AppStyleables.SEEK_BAR_TICK_MARK_TINT);
            this.hasTintList = true;
        }

        typedArray.recycle();
        this.applyThumbTint();
    }

    void drawTickMarks(Canvas canvas) {
        if (this.thumb != null) {
            int count = this.seekBar.getMax();
            // A max of 0 or 1 draws no marks; otherwise max + 1 marks are drawn, including both
            // ends.
            if (count > 1) {
                int w = this.thumb.getIntrinsicWidth();
                int h = this.thumb.getIntrinsicHeight();
                // Bounds are centred on the origin. A negative intrinsic size, meaning the
                // drawable has none, gives a 2 by 2 box.
                w = w >= 0 ? w / 2 : 1;
                h = h >= 0 ? h / 2 : 1;
                this.thumb.setBounds(-w, -h, w, h);
                // Example: width 300, padding 10 on each side and max 4 give a spacing of 70.
                // Marks then land at x = 10, 80, 150, 220 and 290, at half the bar's height, which
                // uses integer division.
                float spacing = (float)(this.seekBar.getWidth() - this.seekBar.getPaddingLeft() - this.seekBar.getPaddingRight()) / (float)count;
                int saveCount = canvas.save();
                canvas.translate((float)this.seekBar.getPaddingLeft(), (float)(this.seekBar.getHeight() / 2));

                for(int i = 0; i <= count; ++i) {
                    this.thumb.draw(canvas);
                    canvas.translate(spacing, 0.0F);
                }

                // restoreToCount undoes every translate made in the loop, leaving the canvas as it
                // was before.
                canvas.restoreToCount(saveCount);
            }
        }
    }

    void updateThumbState() {
        Drawable d = this.thumb;
        // The bar is redrawn only when setState reports that the state actually changed.
        if (d != null && d.isStateful() && d.setState(this.seekBar.getDrawableState())) {
            this.seekBar.invalidateDrawable(d);
        }
    }

    void jumpThumbToCurrentState() {
        if (this.thumb != null) {
            this.thumb.jumpToCurrentState();
        }

    }

    void setThumbDrawable(@Nullable Drawable thumb) {
        Drawable d = this.thumb;
        if (d != null) {
            // Clearing the old drawable's callback stops it from invalidating the SeekBar after it
            // is replaced.
            d.setCallback(null);
        }

        this.thumb = thumb;
        if (thumb != null) {
            thumb.setCallback(this.seekBar);
            DrawableSupport.setLayoutDirection(thumb, ViewSupport.getLayoutDirection(this.seekBar));
            if (thumb.isStateful()) {
                thumb.setState(this.seekBar.getDrawableState());
            }

            this.applyThumbTint();
        }

        // The bar is invalidated on every call, including when the drawable is set to null.
        this.seekBar.invalidate();
    }
}

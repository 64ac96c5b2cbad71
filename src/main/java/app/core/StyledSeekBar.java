/*
 * SeekBar that hands extra drawing and drawable-state work to an mo helper, which is configured
 * from the view's attributes in the constructor. Each override runs the SeekBar behaviour first
 * and then the matching helper method, so the helper always works on state that is already
 * updated.
 */
package app.core;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.ThemeUtils;

public class StyledSeekBar extends SeekBar {

    /**
     * Final and assigned once in the constructor; every override below forwards to it.
     */
    private final mo tintHelper;

    public StyledSeekBar(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        this(context, attrs, h4a.L);
    }

    public StyledSeekBar(@NonNull final Context context,
                         @Nullable final AttributeSet attrs,
                         final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Checks that the context uses an AppCompat theme before the helper reads any attributes.
        ThemeUtils.checkAppCompatTheme(this, getContext());

        tintHelper = new mo(this);
        tintHelper.c(attrs, defStyleAttr);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        tintHelper.h();
    }

    @Override
    public void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        tintHelper.i();
    }

    @Override
    protected synchronized void onDraw(@NonNull final Canvas canvas) {
        super.onDraw(canvas);
        tintHelper.g(canvas);
    }
}

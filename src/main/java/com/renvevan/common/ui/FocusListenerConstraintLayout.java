/*
 * A ConstraintLayout that forwards window focus changes to one optional listener after its own
 * handling has run.
 */
package com.renvevan.common.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public class FocusListenerConstraintLayout extends ConstraintLayout {

    private OnWindowFocusChangeListener windowFocusListener;

    public FocusListenerConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {

        // The superclass runs first, so the layout's own focus handling is complete before the
        // listener hears of the change.
        super.onWindowFocusChanged(hasWindowFocus);

        if (windowFocusListener != null) {
            windowFocusListener.onWindowFocusChanged(hasWindowFocus);
        }
    }

    /**
     * Only one listener is held. A new one replaces the old, and null stops the forwarding.
     */
    public void setOnWindowFocusChangeListener(OnWindowFocusChangeListener windowFocusListener) {
        this.windowFocusListener = windowFocusListener;
    }

    public interface OnWindowFocusChangeListener {
        void onWindowFocusChanged(boolean hasFocus);
    }
}

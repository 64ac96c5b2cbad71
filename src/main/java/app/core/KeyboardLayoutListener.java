package app.core;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import lombok.Getter;
import lombok.Setter;

/**
 * A layout listener bound to one window and its content view, with the visible frame height
 * measured before the keyboard opened; the subclass compares later frames with it.
 */
@Getter
@Setter
public abstract class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    protected int initialHeight;
    private Window observedWindow;
    private View observedView;
}

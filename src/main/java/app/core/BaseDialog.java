package app.core;

import android.app.Dialog;

/**
 * Base of the app's popup dialogs. A dialog always opens over one of the app's activities, which
 * it takes with the style of its window.
 */
public abstract class BaseDialog extends Dialog {

    public BaseDialog(DialogContext context, int themeResId) {
        super(context, themeResId);
    }
}

package com.lansano.otpublishers.headless.cmp.ui.helper;

import android.view.View;

/**
 * D-pad focus routing of the TV consent screens.
 */
public final class FocusHelper {

    private FocusHelper() {
    }

    /** Pressing down on the view moves focus to the view with the id (its own id keeps it there). */
    public static void lockFocusDown(View view, int targetId) {
        if (view != null) {
            view.setNextFocusDownId(targetId);
        }
    }

    /** Pressing up on the view moves focus to the view with the id (its own id keeps it there). */
    public static void lockFocusUp(View view, int targetId) {
        if (view != null) {
            view.setNextFocusUpId(targetId);
        }
    }

    /** Pressing right (towards the details) moves focus to the view with the id. */
    public static void setPrimaryFocusTarget(View view, int targetId) {
        if (view != null) {
            view.setNextFocusRightId(targetId);
        }
    }

    /** Pressing left (back towards the menu) moves focus to the view with the id. */
    public static void setSecondaryFocusTarget(View view, int targetId) {
        if (view != null) {
            view.setNextFocusLeftId(targetId);
        }
    }
}

/*
 * Clears the dialog's layoutScheduled flag when the popup's entry animation ends, so animateIn can
 * start the animation again.
 */
package com.renvevan.mvp.higher_or_lower;

import app.core.ViewUtils3;

class PopupFlagResetListener implements ViewUtils3.AnimationCallback {
    final HigherOrLowerInfoDialog dialog;

    PopupFlagResetListener(HigherOrLowerInfoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationEnd() {
        HigherOrLowerInfoDialog.setLayoutScheduled(dialog, false);
    }
}

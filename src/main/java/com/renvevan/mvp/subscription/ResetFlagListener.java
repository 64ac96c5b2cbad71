/*
 * Clears the dialog's animating flag when the popup's show animation ends, so animateIn may run
 * again.
 */
package com.renvevan.mvp.subscription;

import app.core.ViewUtils3;

class ResetFlagListener implements ViewUtils3.AnimationCallback {
    final SubscriptionDetailsDialog dialog;

    ResetFlagListener(SubscriptionDetailsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationEnd() {
        SubscriptionDetailsDialog.setAnimating(dialog, false);
    }
}

/*
 * Animation callback passed to UiUtils.animateIn. When it is called back, it clears the dialog's
 * animating flag so animateIn can start again.
 */
package com.renvevan.mvp.player.tracker.dialogs;

import core.UiUtils;

class DismissListener implements UiUtils.AnimationCallback {

    final TrackerHighestUpgradesDialog dialog;

    DismissListener(TrackerHighestUpgradesDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onPopupDismissed() {
        dialog.setAnimating(false);
    }
}

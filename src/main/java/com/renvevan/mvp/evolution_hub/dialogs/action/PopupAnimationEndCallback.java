/*
 * Clears the dialog's popupAnimating flag when the popup's entrance animation ends, so
 * onPopupShown can run again.
 */
package com.renvevan.mvp.evolution_hub.dialogs.action;

import app.core.ViewUtils3;

class PopupAnimationEndCallback implements ViewUtils3.AnimationCallback {
    final PlayerActionDialog playerActionDialog;

    PopupAnimationEndCallback(PlayerActionDialog playerActionDialog) {
        this.playerActionDialog = playerActionDialog;
    }

    @Override
    public void onAnimationEnd() {
        PlayerActionDialog.setPopupAnimating(playerActionDialog, false);
    }
}

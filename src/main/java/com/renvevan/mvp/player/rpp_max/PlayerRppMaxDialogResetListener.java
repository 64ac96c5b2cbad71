package com.renvevan.mvp.player.rpp_max;

import app.core.ViewUtils3;

// Clears the dialog's in-progress flag once the show animation has ended.
class PlayerRppMaxDialogResetListener implements ViewUtils3.AnimationCallback {

    /**
     * The dialog whose in-progress flag is cleared when the show animation ends.
     */
    final PlayerRppMaxDialog dialog;

    PlayerRppMaxDialogResetListener(PlayerRppMaxDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationEnd() {
        dialog.setInProgress(false);
    }
}

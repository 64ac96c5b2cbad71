/*
 * Animation-end callback for the role dialog's entry animation; it clears the dialog's running
 * flag so that a later entry animation can start.
 */
package com.renvevan.mvp.player.roles;

import app.core.ViewUtils3;

class PlayerRoleDialogResetListener implements ViewUtils3.AnimationCallback {
    final PlayerRoleDialog roleDialog;

    PlayerRoleDialogResetListener(PlayerRoleDialog dialog) {

        this.roleDialog = dialog;
    }

    @Override
    public void onAnimationEnd() {
        PlayerRoleDialog.setAnimationRunning(roleDialog, false);
    }

}

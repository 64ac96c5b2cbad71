/*
 * Animation callback that clears the given dialog's animation-running flag once the animation
 * finishes.
 */
package com.renvevan.mvp.player.roles;

import com.renvevan.utils.Utils;

class ResetFlagListener implements Utils.AnimationCallback {

    final PlayerRoleDialog dialog;

    ResetFlagListener(PlayerRoleDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onFinished() {
        // Runs on every finish, so the flag always ends false.
        PlayerRoleDialog.setAnimationRunning(dialog, false);
    }
}

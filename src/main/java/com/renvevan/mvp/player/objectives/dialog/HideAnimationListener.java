/*
 * Enter-animation callback for a PlayerObjectivesDialog; when the animation ends it clears the
 * dialog's animating flag, allowing another enter animation.
 */
package com.renvevan.mvp.player.objectives.dialog;

import app.core.ViewUtils3;

class HideAnimationListener implements ViewUtils3.AnimationCallback {

    final PlayerObjectivesDialog dialog;

    HideAnimationListener(PlayerObjectivesDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationEnd() {
        PlayerObjectivesDialog.setAnimating(dialog, false);
    }

}

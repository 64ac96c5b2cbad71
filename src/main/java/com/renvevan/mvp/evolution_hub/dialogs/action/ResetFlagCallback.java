/*
 * Animation callback that clears the dialog's animationStarted flag through setAnimating when
 * onAnimationEnd is invoked, so startShowAnimation can run again.
 */
package com.renvevan.mvp.evolution_hub.dialogs.action;

import x.ViewAnimationUtils;

class ResetFlagCallback implements ViewAnimationUtils.AnimationCallback {

    final MyEvolutionActionDialog dialog;

    ResetFlagCallback(MyEvolutionActionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationEnd() {
        MyEvolutionActionDialog.setAnimating(dialog, false);
    }
}

/*
 * Clears EvolutionRequirementsDialog's animating flag when the show animation started in animateIn
 * ends, so animateIn can run again.
 */
package com.renvevan.mvp.evolution_details.summary;

import core.ViewUtils;

class EvolutionRequirementsDialogAnimationEndListener implements ViewUtils.AnimationCallback {

    final EvolutionRequirementsDialog dialog;

    EvolutionRequirementsDialogAnimationEndListener(EvolutionRequirementsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationEnd() {
        EvolutionRequirementsDialog.setAnimating(dialog, false);
    }
}

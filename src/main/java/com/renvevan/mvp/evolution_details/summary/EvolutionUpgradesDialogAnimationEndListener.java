/*
 * Resets EvolutionUpgradesDialog's animating flag once the show animation begun in animateIn ends,
 * letting animateIn run again.
 */
package com.renvevan.mvp.evolution_details.summary;

import core.ViewUtils;

class EvolutionUpgradesDialogAnimationEndListener implements ViewUtils.AnimationCallback {

    final EvolutionUpgradesDialog dialog;

    EvolutionUpgradesDialogAnimationEndListener(EvolutionUpgradesDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationEnd() {
        EvolutionUpgradesDialog.setAnimating(dialog, false);
    }
}

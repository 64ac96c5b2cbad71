/*
 * Handles the buttons of the replace confirm dialog. Pressing the third button calls the
 * presenter's replaceEvolution with the pair's first and second card ids, the added-player text
 * built from the pair, and the replaceId and listener held by the observer. The other buttons do
 * nothing.
 */
package com.renvevan.mvp.evolution_hub.dialogs.action;

import app.core.DialogEventHandler;
import app.core.EvolutionPair;
import app.core.EvolutionViewHelper;

class ReplaceConfirmListener implements DialogEventHandler.MessageCallback {

    final ReplaceEvolutionObserver observer;
    final EvolutionPair evolutionPair;

    ReplaceConfirmListener(ReplaceEvolutionObserver observer, EvolutionPair obj) {
        this.observer = observer;
        this.evolutionPair = obj;
    }

    @Override
    public void onFirstButton() {
        // not used
    }

    @Override
    public void onSecondButton() {
        // not used
    }

    @Override
    public void onThirdButton() {
        observer.presenter.replaceEvolution(
                evolutionPair.getPair().getFirst().getCardId(), evolutionPair.getPair().getSecond().getCardId(),
                EvolutionViewHelper.buildAddedPlayerText(evolutionPair), observer.replaceId, observer.listener
        );
    }

    @Override
    public void onCancel() {
        // not used
    }
}

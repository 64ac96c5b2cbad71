/*
 * Handles the clear-tactics confirmation dialog: only the third button acts, pushing fixed style
 * values to the fragment and resetting the pitch's position tactics, while the other buttons and
 * cancel do nothing.
 */
package com.renvevan.mvp.tactic_builder;

import app.core.DialogEventHandler;

class ClearConfirmListener implements DialogEventHandler.MessageCallback {

    final TacticOptionsListener optionsListener;

    ClearConfirmListener(TacticOptionsListener optionsListener) {
        this.optionsListener = optionsListener;
    }

    @Override
    public void onFirstButton() {
    }

    @Override
    public void onSecondButton() {
    }

    @Override
    public void onThirdButton() {
        TacticBuilderPresenter presenter = optionsListener.presenter;
        TacticBuilderFragment fragment = presenter.getFragment();
        fragment.setTacticStyle(72, 583, 50);
        presenter.getPitchHelper().resetPositionTactics();
    }

    @Override
    public void onCancel() {
    }
}

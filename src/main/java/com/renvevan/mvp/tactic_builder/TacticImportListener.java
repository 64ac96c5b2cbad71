/*
 * Forwards imported tactic JSON to the presenter's sendTacticUpdate, together with the year held
 * by the options listener that created it.
 */
package com.renvevan.mvp.tactic_builder;

import com.renvevan.mvp.tactic_builder.dialogs.TacticImportDialog;

class TacticImportListener implements TacticImportDialog.ImportListener {

    final TacticOptionsListener optionsListener;

    TacticImportListener(TacticOptionsListener optionsListener) {
        this.optionsListener = optionsListener;
    }

    @Override
    public void onTacticImported(String tacticJson) {
        optionsListener.presenter.sendTacticUpdate(tacticJson, optionsListener.year);
    }
}

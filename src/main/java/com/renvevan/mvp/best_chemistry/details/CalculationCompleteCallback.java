/*
 * Receives the presenter's calculation result for the run started through OptimizeStartCallback
 * and AnalyzeAdCallback. It plays the fragment's done animation and then, if the fragment has
 * data, stores the result and reloads it from ChemistryStore by squad id into that data.
 */
package com.renvevan.mvp.best_chemistry.details;

import java.util.ArrayList;

import x.ChemistryStore;
import common.BestChemistryPresenter;
import x.FormationChemistryResult;

class CalculationCompleteCallback implements BestChemistryPresenter.ResultListener {

    final AnalyzeAdCallback adCallback;

    CalculationCompleteCallback(AnalyzeAdCallback analyzeAdCallback) {
        super();
        adCallback = analyzeAdCallback;
    }

    @Override
    public void onResult(ArrayList<FormationChemistryResult> players, int chemistry) {
        BestChemistryDetailsFragment.playDoneOf(adCallback.startCallback.fragment);
        // The done animation plays even when data is null, as it does on the local calculation
        // paths.
        if(BestChemistryDetailsFragment.peekData(adCallback.startCallback.fragment) == null)
            return;
        BestChemistryDetailsFragment.storeResultsOf(adCallback.startCallback.fragment, players, chemistry);
        BestChemistryDetailsFragment.peekData(adCallback.startCallback.fragment).setResult(ChemistryStore.getResult(BestChemistryDetailsFragment.peekData(adCallback.startCallback.fragment).getSquad().getId()));
    }
}

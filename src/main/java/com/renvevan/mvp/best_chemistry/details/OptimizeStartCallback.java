/*
 * Carries the fragment, squad and platform from startCalculationWithAds through the presenter's
 * availability check. When the check passes, it asks GlobalActivity for the proceed prompt with an
 * AnalyzeAdCallback, which reads these fields. When it fails, the presenter is told.
 */
package com.renvevan.mvp.best_chemistry.details;

import com.renvevan.model.not_obfuscated.Squad;
import com.renvevan.mvp.activity.GlobalActivity;

import common.BestChemistryPresenter;

class OptimizeStartCallback
    implements BestChemistryPresenter.OptimizeStartListener {

    final BestChemistryDetailsFragment fragment;
    final Squad squad;
    final String platform;

    OptimizeStartCallback(BestChemistryDetailsFragment fragment, Squad squad, String platform) {
        this.fragment = fragment;
        this.squad = squad;
        this.platform = platform;
    }

    @Override
    public void onAvailable() {
        // Without a global activity no prompt is shown and the run silently does not start.
        if(GlobalActivity.getInstance() == null) {
            return;
        } else {
            GlobalActivity.getInstance().requestProceed(new AnalyzeAdCallback(this));
            return;
        }
    }

    @Override
    public void onUnavailable() {
        fragment.presenter.onNotAvailable();
    }
}

package com.renvevan.mvp.best_chemistry.details;

import com.renvevan.mvp.activity.GlobalActivity;

/**
 * Runs once the user confirms. It switches the fragment into its progress state and hands the
 * squad and platform to the presenter.
 */
class AnalyzeAdCallback
    implements GlobalActivity.ProceedListener {

    final OptimizeStartCallback startCallback;

    AnalyzeAdCallback(OptimizeStartCallback optimizeStartCallback) {
        super();
        startCallback = optimizeStartCallback;
    }

    @Override
    public void onProceed() {
        // 8 is View.GONE, 0 is View.VISIBLE and -1 is ValueAnimator.INFINITE, the same values the
        // direct path uses.
        startCallback.fragment.progressAnimationDone.setVisibility(8);
        startCallback.fragment.progressAnimationStart.setRepeatCount(-1);
        startCallback.fragment.progressAnimationStart.setVisibility(0);
        startCallback.fragment.progressAnimationStart.playAnimation();
        startCallback.fragment.viewOptimize.setVisibility(8);
        startCallback.fragment.layoutOptimize.setVisibility(8);
        startCallback.fragment.presenter.calculateBestChemistry(startCallback.squad, true, startCallback.platform, new CalculationCompleteCallback(this));
    }

    @Override
    public void onCancel() {
        startCallback.fragment.presenter.onProceedCancelled();
    }
}

/*
 * Handles the user's answer to the proceed prompt that OptimizeStartCallback opens. On proceed it
 * swaps the done animation for a looping start animation, hides the optimize controls and asks the
 * fragment's presenter to calculate the best chemistry, passing a CalculationCompleteCallback for
 * the result. On cancel it only informs the presenter.
 */
package com.renvevan.mvp.best_chemistry.details;

import android.animation.ObjectAnimator;
import android.view.View;

import com.renvevan.mvp.activity.GlobalActivity;

class AnalyzeAdCallback
    implements GlobalActivity.ProceedListener {

    final OptimizeStartCallback startCallback;

    AnalyzeAdCallback(OptimizeStartCallback optimizeStartCallback) {
        super();
        startCallback = optimizeStartCallback;
    }

    @Override
    public void onProceed() {
        startCallback.fragment.progressAnimationDone.setVisibility(View.GONE);
        // INFINITE keeps the start animation looping until playDoneAnimation hides it when the
        // result arrives.
        startCallback.fragment.progressAnimationStart.setRepeatCount(ObjectAnimator.INFINITE);
        startCallback.fragment.progressAnimationStart.setVisibility(View.VISIBLE);
        startCallback.fragment.progressAnimationStart.playAnimation();
        startCallback.fragment.viewOptimize.setVisibility(View.GONE);
        startCallback.fragment.layoutOptimize.setVisibility(View.GONE);
        // The platform and squad are the values captured by OptimizeStartCallback when the run was
        // requested.
        startCallback.fragment.presenter.calculateBestChemistry(startCallback.squad, true, startCallback.platform, new CalculationCompleteCallback(this));
    }

    @Override
    public void onCancel() {
        startCallback.fragment.presenter.onProceedCancelled();
    }
}

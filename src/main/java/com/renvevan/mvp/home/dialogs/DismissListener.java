/*
 * Handed to the dialog's enter animation. When that animation ends, it clears the dialog's busy
 * flag and records that the first-run rewarded dialog was shown.
 */
package com.renvevan.mvp.home.dialogs;

import app.core.PreferencesManager;
import app.core.ViewUtils3;

class DismissListener implements ViewUtils3.AnimationCallback {
    final RewardVideoDialog dialog;

    DismissListener(RewardVideoDialog rewardvideodialog) {
        dialog = rewardvideodialog;

    }

    @Override
    public void onAnimationEnd() {
        RewardVideoDialog.setBusy(dialog, false);
        PreferencesManager.markFirstRunRewardedDialogShown();
    }
}

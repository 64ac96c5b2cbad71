/*
 * Animation callback whose onFinished does nothing, passed to the dialog's slide-in when nothing
 * should follow it.
 */
package com.renvevan.mvp.sbc_best_value.dialogs;

class NoOpAnimationCallback implements SbcBestValuesOptionsDialog.AnimationCallback {

    final SbcBestValuesOptionsDialog dialog;

    NoOpAnimationCallback(SbcBestValuesOptionsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onFinished() {

    }
}

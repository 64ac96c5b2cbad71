/*
 * Animation callback that clears the sort dialog's dismissing flag once the animation it was
 * passed to ends, so dismissAnimated can run again.
 */
package com.renvevan.mvp.scanner.dialogs;

import app.core.ViewUtils3;

class ResetBusyCallback implements ViewUtils3.AnimationCallback {
    final SortScannerPacksDialog dialog;

    ResetBusyCallback(SortScannerPacksDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationEnd() {
        SortScannerPacksDialog.setDismissing(dialog, false);
    }
}

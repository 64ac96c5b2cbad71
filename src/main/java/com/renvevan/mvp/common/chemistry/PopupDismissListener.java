/*
 * Clears PlayerChemistryDialogCommon's dismissing flag when the popup's show animation ends, so
 * showPopupOnce can start another show.
 */
package com.renvevan.mvp.common.chemistry;

import app.core.ViewUtils3;

class PopupDismissListener implements ViewUtils3.AnimationCallback {
    final PlayerChemistryDialogCommon dialog;

    PopupDismissListener(PlayerChemistryDialogCommon dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationEnd() {
        PlayerChemistryDialogCommon.setDismissing(dialog, false);
    }
}

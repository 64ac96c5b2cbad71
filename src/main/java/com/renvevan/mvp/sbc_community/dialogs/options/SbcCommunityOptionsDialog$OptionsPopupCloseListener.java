/*
 * When its animation finishes, clears the dialog's popupShown flag so that showPopupAnimated can
 * run again.
 */
package com.renvevan.mvp.sbc_community.dialogs.options;

import app.core.ViewUtils3;

class SbcCommunityOptionsDialog$OptionsPopupCloseListener implements ViewUtils3.AnimationCallback {
    final SbcCommunityOptionsDialog outerDialog;

    SbcCommunityOptionsDialog$OptionsPopupCloseListener(SbcCommunityOptionsDialog dialog) {
        this.outerDialog = dialog;
    }
    @Override
    public void onAnimationEnd() {
        SbcCommunityOptionsDialog.setPopupShown(outerDialog, false);
    }
}

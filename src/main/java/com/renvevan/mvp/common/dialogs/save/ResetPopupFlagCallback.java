/*
 * Animation callback that clears the owning dialog's popupShown flag when the reveal finishes,
 * reopening revealPopup's guard.
 */
package com.renvevan.mvp.common.dialogs.save;

import core.ViewUtils;

class ResetPopupFlagCallback implements ViewUtils.AnimationCallback {
    final CommonSaveDialog owner;

    ResetPopupFlagCallback(CommonSaveDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        owner.setPopupShown(false);
    }
}

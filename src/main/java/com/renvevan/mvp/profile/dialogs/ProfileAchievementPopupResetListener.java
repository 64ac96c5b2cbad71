/*
 * Animation-end callback that clears ProfileAchievementDialog's popupShown flag through its static
 * setter, so the dialog can run its slide-in again once the first one has finished.
 */
package com.renvevan.mvp.profile.dialogs;

import app.core.ViewUtils3;

class ProfileAchievementPopupResetListener implements ViewUtils3.AnimationCallback {

    final ProfileAchievementDialog dialog;

    ProfileAchievementPopupResetListener(ProfileAchievementDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationEnd() {
        ProfileAchievementDialog.setPopupShown(dialog, false);
    }
}

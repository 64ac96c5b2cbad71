/*
 * Animation-end callback that clears the connect dialog's popupShown flag through its static
 * setter, so the slide-in can run again once the first one has finished.
 */
package com.renvevan.mvp.profile.dialogs;

import app.core.ViewUtils3;

class ConnectPopupResetListener implements ViewUtils3.AnimationCallback {

    final ConnectEaAccountDialog dialog;

    ConnectPopupResetListener(ConnectEaAccountDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationEnd() {
        ConnectEaAccountDialog.setPopupShown(dialog, false);
    }

}

/*
 * Animation callback that clears the dialog's isDismissing flag when the popup's animate-in ends,
 * so onPopupShown can run it again.
 */
package com.renvevan.mvp.notifications.players.add_player.dialog;

import app.core.ViewUtils3;

class PopupDismissCallback implements ViewUtils3.AnimationCallback {

    final NotificationPlayerOptionsDialog dialog;

    PopupDismissCallback(NotificationPlayerOptionsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationEnd() {
        this.dialog.isDismissing = false;
    }
}

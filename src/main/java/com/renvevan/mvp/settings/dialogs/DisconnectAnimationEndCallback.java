/*
 * Clears the dialog's animating flag once the show animation ends, so a later animateIn call can
 * start again.
 */
package com.renvevan.mvp.settings.dialogs;

import app.core.ViewUtils3;

class DisconnectAnimationEndCallback implements ViewUtils3.AnimationCallback {
    final DisconnectEaAccountDialog dlg;

    DisconnectAnimationEndCallback(DisconnectEaAccountDialog dialog) {
        dlg = dialog;
    }

    @Override
    public void onAnimationEnd() {
        DisconnectEaAccountDialog.setAnimating(dlg, false);
    }
}

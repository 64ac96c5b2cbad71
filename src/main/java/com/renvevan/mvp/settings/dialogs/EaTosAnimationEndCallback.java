/*
 * Resets EaTosDialog's animating flag when the show animation ends, so animateIn may run again.
 */
package com.renvevan.mvp.settings.dialogs;

import app.core.ViewUtils3;

class EaTosAnimationEndCallback implements ViewUtils3.AnimationCallback {
    final EaTosDialog dlg;

    EaTosAnimationEndCallback(EaTosDialog dialog) {
        dlg = dialog;
    }

    @Override
    public void onAnimationEnd() {
        EaTosDialog.setAnimating(dlg, false);
    }
}

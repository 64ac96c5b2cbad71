/*
 * Passed to slideIn when the dialog's popup opens; its onFinished does nothing, so no step follows
 * the slide-in.
 */
package com.renvevan.mvp.builder.manager;

import com.renvevan.common.filter_drawers.FilterDialog;

class EmptyFilterCallback implements FilterDialog.PopupAnimationCallback {

    final BuilderManagerSelectionDialog dialog;

    EmptyFilterCallback(BuilderManagerSelectionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onFinished() {
    }
}

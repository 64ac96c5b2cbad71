/*
 * Completion callback passed by FilterDialog.showPopup; its onFinished takes no action once the
 * slide-in ends.
 */
package com.renvevan.common.filter_drawers;

class NoOpPopupCallback implements FilterDialog.PopupAnimationCallback {

    private final FilterDialog dialog;

    NoOpPopupCallback(FilterDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onFinished() {
        //nothing
    }
}

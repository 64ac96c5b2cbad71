/*
 * Runs at the end of the dialog's slide-in; it holds the dialog, but its onEnd does nothing.
 */
package com.renvevan.mvp.settings.avatar;

class AvatarDialogShowCallback implements AvatarDialog.AnimationEndCallback {

    private final AvatarDialog dialog;

    AvatarDialogShowCallback(AvatarDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onEnd() {

    }
}

/*
 * Callback for the comment dialog's slide-in. When the slide completes, it clears the dialog's
 * dismissing flag so that later slide-ins can run.
 */
package com.renvevan.mvp.feed.comments;

import app.core.ViewUtils3;

class PopupCloseCallback implements ViewUtils3.AnimationCallback {

    final CommentDialogFragment dialog;

    PopupCloseCallback(CommentDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSlideComplete() {
        CommentDialogFragment.setDismissing(dialog, false);
    }
}

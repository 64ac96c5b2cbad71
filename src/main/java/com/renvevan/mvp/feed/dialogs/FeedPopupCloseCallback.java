/*
 * Slide-in callback for the beta dialog. It clears the dialog's dismissing flag once the popup has
 * slid in.
 */
package com.renvevan.mvp.feed.dialogs;

import app.core.ViewUtils3;

class FeedPopupCloseCallback implements ViewUtils3.AnimationCallback {

	final FeedBetaDialog dialog;

	FeedPopupCloseCallback(FeedBetaDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onSlideComplete() {
		FeedBetaDialog.setDismissing(dialog, false);
	}
}

/*
 * Animation-end callback that clears the dialog's popupShown flag, so showPopupOnce can animate
 * the popup in again.
 */
package com.renvevan.mvp.notifications.market.add_market.dialog;

import app.core.ViewUtils3;

class PopupResetListener implements ViewUtils3.AnimationCallback {

	private final NotificationMarketOptionsDialog dialog;

	PopupResetListener(NotificationMarketOptionsDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onAnimationEnd() {
		dialog.setPopupShown(false);
	}
}

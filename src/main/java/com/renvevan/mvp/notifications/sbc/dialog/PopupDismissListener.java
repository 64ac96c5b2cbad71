/*
 * Clears the dialog's entry-animation guard when the popup's intro animation ends, so
 * animatePopupIn can run again.
 */
package com.renvevan.mvp.notifications.sbc.dialog;

import core.ViewUtils;

final class PopupDismissListener implements ViewUtils.AnimationCallback {

	final NotificationSbcOptionsDialog dialog;

	PopupDismissListener(NotificationSbcOptionsDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onAnimationEnd() {
		NotificationSbcOptionsDialog.setDismissing(dialog, false);
	}
}

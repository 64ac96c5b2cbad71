/*
 * Callback run when the popup's slide-in animation ends; it takes no action.
 */
package com.renvevan.mvp.settings.link_to_premium;

class EmptyDismissCallback implements LinkToPremiumDialog.AnimationCallback {

	final LinkToPremiumDialog dialog;

	EmptyDismissCallback( LinkToPremiumDialog dialog ) {
		this.dialog = dialog;
	}


	@Override
	public void onFinished() {

	}
}

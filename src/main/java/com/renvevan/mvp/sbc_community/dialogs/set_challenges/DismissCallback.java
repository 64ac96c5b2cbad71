/*
 * Runs when the popup's animation ends. It clears the dialog's animating flag so a later animation
 * can start, then asks the presenter to load the list for the dialog's type and set id.
 */
package com.renvevan.mvp.sbc_community.dialogs.set_challenges;

import app.core.ViewUtils3;

class DismissCallback implements ViewUtils3.AnimationCallback {

	final SetsChallengesDialog dialog;

	DismissCallback(SetsChallengesDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClosed() {
		dialog.setAnimating(false);
		// 635 lists challenges, 171 lists sets
		if(dialog.getType() == 635) {
			dialog.getPresenter().loadNations(dialog.getSetId());
		}
		else if (dialog.getType() == 171) {
			dialog.getPresenter().loadLeagues(dialog.getSetId());
		}
	}

}

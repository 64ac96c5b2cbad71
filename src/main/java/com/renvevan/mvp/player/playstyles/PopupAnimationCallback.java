/*
 * Clears the dialog's animationRunning flag when the entry animation ends, so startEntryAnimation
 * can run again.
 */
package com.renvevan.mvp.player.playstyles;

import core.ViewUtils;

class PopupAnimationCallback implements ViewUtils.AnimationCallback {

	final PlayerPlayStyleDialog dialog;

	PopupAnimationCallback(PlayerPlayStyleDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onAnimationEnd() {
		PlayerPlayStyleDialog.setAnimationRunning(dialog, false);
	}
}

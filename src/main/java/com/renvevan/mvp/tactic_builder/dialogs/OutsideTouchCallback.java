package com.renvevan.mvp.tactic_builder.dialogs;

import app.core.ViewUtils3;

/**
 * Clears the dialog's popup flag once the enter animation ends.
 */
class OutsideTouchCallback implements ViewUtils3.AnimationCallback {
	private final PositionTacticDialog dialog;

	OutsideTouchCallback(PositionTacticDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onAnimationEnd() {
		// Passing false lets a later onLayoutReady post play the enter animation again.
		dialog.resetPopupFlag(false);
	}
}

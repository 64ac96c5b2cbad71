package com.renvevan.mvp.evolution_hub.dialogs.sort_upgrades;

import app.core.ViewUtils3;

// Clears the dialog's popup guard flag once the popup animation has finished.
class PopupDismissListener implements ViewUtils3.AnimationCallback {
	
	final SortUpgradesDialog dialog;
	
	PopupDismissListener(SortUpgradesDialog d) {
		this.dialog = d;
	}
	
	/**
	 * Resetting popupShown lets onPopupShown run its in-animation again.
	 */
	@Override
    public void onAnimationEnd() {
        SortUpgradesDialog.setPopupShown(dialog, false);
    }
}

package com.renvevan.mvp.player.market_sales.dialogs;

import app.core.ViewUtils3;

/**
 * Clears the dialog's dismissing flag when the popup's show animation ends, so a later
 * onPopupShown may animate it again.
 */
class PopupCloseListener implements ViewUtils3.AnimationCallback {
    final MarketSalesTypeDialog dialog;

    @Override
    public void onAnimationEnd() {
        MarketSalesTypeDialog.setDismissing(this.dialog, false);
    }

    PopupCloseListener(MarketSalesTypeDialog marketSalesTypeDialog) {
        this.dialog = marketSalesTypeDialog;
    }
}

/*
 * Animation callback that clears the dialog's dismissing flag through its static package-level
 * setter when the popup's entry animation finishes.
 */
package com.renvevan.mvp.player.market_sales.dialogs;

import app.core.ViewUtils3;

class ResetDismissingCallback implements ViewUtils3.AnimationCallback {

    final MarketSalesSoldDialog dialog;

    ResetDismissingCallback(MarketSalesSoldDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onFinished() {
        MarketSalesSoldDialog.setDismissing(this.dialog, false);
    }
}

/*
 * Hides the holder's imageTotsToken view with GONE, so it stops taking layout space, when
 * PlayerPresenter reports a claim through onClaimed.
 */
package com.renvevan.mvp.player.main_info_item;

import android.view.View;

import app.core.PlayerPresenter;

class TotsTokenHideCallback implements PlayerPresenter.ClaimCallback {
    private final PlayerMainInfoItemViewHolder holder;

    TotsTokenHideCallback(PlayerMainInfoItemViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClaimed() {
        holder.imageTotsToken.setVisibility(View.GONE);
    }
}

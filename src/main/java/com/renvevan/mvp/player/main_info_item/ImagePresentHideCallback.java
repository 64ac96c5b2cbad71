/*
 * Hides the holder's imagePresent view with GONE, so it stops taking layout space, when
 * PlayerPresenter reports a claim through onClaimed.
 */
package com.renvevan.mvp.player.main_info_item;

import android.view.View;

import app.core.PlayerPresenter;

class ImagePresentHideCallback implements PlayerPresenter.ClaimCallback {
    private final PlayerMainInfoItemViewHolder holder;

    ImagePresentHideCallback(PlayerMainInfoItemViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClaimed() {
        holder.imagePresent.setVisibility(View.GONE);
    }
}

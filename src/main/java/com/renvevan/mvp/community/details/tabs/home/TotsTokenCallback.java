/*
 * A claim callback that keeps the header view holder and hides that holder's token badge when
 * onClaimed is called.
 */
package com.renvevan.mvp.community.details.tabs.home;

import android.view.View;

import app.core.PlayerPresenter;

class TotsTokenCallback implements PlayerPresenter.ClaimCallback {

    final CommunityDetailsHomeHeaderViewHolder viewHolder;

    TotsTokenCallback(CommunityDetailsHomeHeaderViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClaimed() {
        viewHolder.imageTotsToken.setVisibility(View.GONE);
    }
}

/*
 * Shows or hides the ad slot in a player screen row that uses the _2 container and slot plus the
 * shared AdView slot. bind stores the PlayerScreenAdsItem and calls updateAds. updateAds runs
 * showMiddleAd only when the item wants ads and ads are not disabled, and hideAds otherwise.
 * Nothing in this class releases the loaded ads.
 */
package com.renvevan.mvp.player.ads_item;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;
import com.google.android.gms.ads.AdView;

import x.AdConfig;
import app.core.BaseViewHolder;
import app.core.ItemClickListener;
import x.PlayerScreenAdsItem;

public class PlayerScreenAdsItemViewHolder2 extends BaseViewHolder<PlayerScreenAdsItem> {

    @Bind(R.id.layout_middle_ad_addaptr_2)
    ViewGroup layoutMiddelAdAddaptr2;

    @Bind(R.id.layout_middle_ad_admob)
    AdView layoutMiddelAdAdmob;

    @Bind(R.id.layout_ads_2)
    ViewGroup layoutAds2;

    private PlayerScreenAdsItem model;

    public PlayerScreenAdsItemViewHolder2(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    //ADS
    private void hideAds() {
        if (AdConfig.isAdsDisabled()) {
            layoutAds2.setVisibility(View.GONE);
        } else {
            layoutAds2.setVisibility(View.INVISIBLE);
        }
        // Clearing the slot's children drops any ad previously loaded into it before the slot is
        // hidden.
        if (layoutMiddelAdAddaptr2 != null) {
            layoutMiddelAdAddaptr2.removeAllViews();
        }
        layoutAds2.setVisibility(View.GONE);
        layoutMiddelAdAddaptr2.setVisibility(View.GONE);
        layoutMiddelAdAdmob.setVisibility(View.GONE);
    }

    private void showMiddleAd() {
        layoutAds2.setVisibility(View.VISIBLE);
        // 485 selects the AdView slot and 714 the _2 slot, hiding the other one. Loading needs a
        // GlobalActivity instance, and any other code shows the container with both slots left as
        // they were.
        int adType = AdConfig.getAdProvider();
        switch (adType) {
            case 485:
                layoutMiddelAdAddaptr2.setVisibility(View.GONE);
                layoutMiddelAdAdmob.setVisibility(View.VISIBLE);
                if (GlobalActivity.getInstance() != null) {
                    GlobalActivity.getInstance().loadAdmobAd(layoutMiddelAdAdmob);
                }
                break;
            case 714:
                layoutMiddelAdAddaptr2.setVisibility(View.VISIBLE);
                layoutMiddelAdAdmob.setVisibility(View.GONE);
                if (GlobalActivity.getInstance() != null) {
                    GlobalActivity.getInstance().loadAddaptrAd(layoutMiddelAdAddaptr2);
                }
                break;
        }
    }

    @Override
    public void bind(PlayerScreenAdsItem model, int position, ItemClickListener context) {
        // Storing the item first lets later updateAds calls re-check the same item.
        this.model = model;
        updateAds();
    }

    public void updateAds() {
        // With no item yet, visibility is not changed.
        if (model == null) {
            return;
        }
        if (model.isShowAds() && !AdConfig.isAdsDisabled()) {
            showMiddleAd();
        } else {
            hideAds();
        }
    }
}

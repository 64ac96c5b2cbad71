/*
 * Shows or hides the ad slot in a player screen row that uses the _1 container and slot; it logs
 * nothing on bind and has no destroy method. bind stores the PlayerScreenAdsItem and calls
 * updateAds. An item asking for ads while ads are enabled leads to showMiddleAd, anything else
 * leads to hideAds, and a null item leaves the views untouched.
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

public class PlayerScreenAdsItemViewHolder1 extends BaseViewHolder<PlayerScreenAdsItem> {

    @Bind(R.id.layout_middle_ad_addaptr_1)
    ViewGroup layoutMiddelAdAddaptr1;

    @Bind(R.id.layout_middle_ad_admob)
    AdView layoutMiddelAdAdmob;

    @Bind(R.id.layout_ads_1)
    ViewGroup layoutAds1;

    private PlayerScreenAdsItem model;

    public PlayerScreenAdsItemViewHolder1(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    //ADS
    private void hideAds() {
        // Disabled ads collapse the container to GONE; otherwise INVISIBLE keeps its space, so a
        // later show does not change the row height.
        if (AdConfig.isAdsDisabled()) {
            layoutAds1.setVisibility(View.GONE);
        } else {
            layoutAds1.setVisibility(View.INVISIBLE);
        }
        if (layoutMiddelAdAddaptr1 != null) {
            layoutMiddelAdAddaptr1.removeAllViews();
        }
        layoutMiddelAdAddaptr1.setVisibility(View.GONE);
        layoutMiddelAdAdmob.setVisibility(View.GONE);
    }

    private void showMiddleAd() {
        layoutAds1.setVisibility(View.VISIBLE);
        // For 485 only the AdView slot is shown and loaded, and for 714 only the _1 slot. Loading
        // needs a GlobalActivity instance, and other codes leave the slots unchanged.
        int adType = AdConfig.getAdProvider();
        switch (adType) {
            case 485:
                layoutMiddelAdAddaptr1.setVisibility(View.GONE);
                layoutMiddelAdAdmob.setVisibility(View.VISIBLE);
                if (GlobalActivity.getInstance() != null) {
                    GlobalActivity.getInstance().loadAdmobAd(layoutMiddelAdAdmob);
                }
                break;
            case 714:
                layoutMiddelAdAddaptr1.setVisibility(View.VISIBLE);
                layoutMiddelAdAdmob.setVisibility(View.GONE);
                if (GlobalActivity.getInstance() != null) {
                    GlobalActivity.getInstance().loadAddaptrAd(layoutMiddelAdAddaptr1);
                }
                break;
        }
    }

    @Override
    public void bind(PlayerScreenAdsItem model, int position, ItemClickListener context) {
        this.model = model;
        updateAds();
    }

    /**
     * Public so the row can be re-evaluated from the stored item without a new bind.
     */
    public void updateAds() {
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

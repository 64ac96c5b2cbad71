/*
 * Shows or hides the ad slot in a list row according to the bound AdsItem and the global ad
 * settings. bind stores the item and calls updateAds. updateAds shows the middle ad only when the
 * item asks for ads and ads are not disabled, and hides it otherwise. Because updateAds is public,
 * the row can be re-evaluated from the stored item without a new bind.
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
import x.AdsItem;
import app.core.BaseViewHolder;
import app.core.ItemClickListener;
import app.core.Logger;

public class AdsItemViewHolder extends BaseViewHolder<AdsItem> {

    @Bind(R.id.layout_middle_ad_addaptr)
    ViewGroup layoutMiddelAdAddaptr;

    @Bind(R.id.layout_middle_ad_admob)
    AdView layoutMiddelAdAdmob;

    @Bind(R.id.layout_ads)
    ViewGroup layoutAds;

    private AdsItem model;

    public AdsItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    //ADS
    private void hideAds() {
        // With ads disabled, the container is GONE and takes no space; otherwise it is INVISIBLE
        // and keeps its space in the row.
        if (AdConfig.isAdsDisabled()) {
            layoutAds.setVisibility(View.GONE);
        } else {
            layoutAds.setVisibility(View.INVISIBLE);
        }
        if (layoutMiddelAdAddaptr != null) {
            layoutMiddelAdAddaptr.removeAllViews();
        }
        layoutMiddelAdAddaptr.setVisibility(View.GONE);
        layoutMiddelAdAdmob.setVisibility(View.GONE);
    }

    private void showMiddleAd() {
        layoutAds.setVisibility(View.VISIBLE);
        // Provider 485 shows the AdView slot and 714 shows the other slot, each loaded through
        // GlobalActivity when an instance exists. Any other value leaves both slots as they were
        // while the container is visible.
        int adType = AdConfig.getAdProvider();
        switch (adType) {
            case 485:
                layoutMiddelAdAddaptr.setVisibility(View.GONE);
                layoutMiddelAdAdmob.setVisibility(View.VISIBLE);
                if (GlobalActivity.getInstance() != null) {
                    GlobalActivity.getInstance().loadAdmobAd(layoutMiddelAdAdmob);
                }
                break;
            case 714:
                layoutMiddelAdAddaptr.setVisibility(View.VISIBLE);
                layoutMiddelAdAdmob.setVisibility(View.GONE);
                if (GlobalActivity.getInstance() != null) {
                    GlobalActivity.getInstance().loadAddaptrAd(layoutMiddelAdAddaptr);
                }
                break;
        }
    }

    @Override
    public void bind(AdsItem model, int position, ItemClickListener context) {
        this.model = model;
        Logger.log("player screen -> onBindViewHolder");
        updateAds();
    }

    public void updateAds() {
        // Before the first bind there is no item, so nothing changes.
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

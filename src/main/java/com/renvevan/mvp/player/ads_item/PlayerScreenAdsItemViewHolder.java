/*
 * Drives the ad slot in a player screen row from a PlayerScreenAdsItem and the global ad settings.
 * bind keeps the item and calls updateAds, which picks showMiddleAd when the item wants ads and
 * ads are not disabled, and hideAds otherwise. Unlike the other holders, hideAds is public, and
 * destroyAd lets the owning screen release the loaded ads. Both act on the views directly, without
 * looking at the item.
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
import app.core.Logger;
import x.PlayerScreenAdsItem;

public class PlayerScreenAdsItemViewHolder extends BaseViewHolder<PlayerScreenAdsItem> {

    @Bind(R.id.layout_middle_ad_addaptr)
    ViewGroup layoutMiddelAdAddaptr;

    @Bind(R.id.layout_middle_ad_admob)
    AdView layoutMiddelAdAdmob;

    @Bind(R.id.layout_ads)
    ViewGroup layoutAds;

    private PlayerScreenAdsItem model;

    public PlayerScreenAdsItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    //ADS
    private void showMiddleAd() {
        layoutAds.setVisibility(View.VISIBLE);
        // The provider code picks one slot: 485 makes the AdView visible and loads it, and 714
        // makes the ViewGroup slot visible and loads into it. Loading is skipped when
        // GlobalActivity has no instance, and other codes change only the container.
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

    public void hideAds() {
        // GONE when ads are disabled drops the row's space; INVISIBLE otherwise keeps the space
        // reserved.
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

    /**
     * Releases the ads loaded into the slot; the screen calls it for each ad row when it goes away.
     */
    public void destroyAd() {
        // destroy on the AdView releases its loaded ad, and removing the children drops whatever
        // the other provider put into its slot.
        layoutMiddelAdAdmob.destroy();
        layoutMiddelAdAddaptr.removeAllViews();
    }

    @Override
    public void bind(PlayerScreenAdsItem model, int position, ItemClickListener context) {
        this.model = model;
        Logger.log("player screen -> onBindViewHolder");
        updateAds();
    }

    public void updateAds() {
        // Returns early until an item has been bound.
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

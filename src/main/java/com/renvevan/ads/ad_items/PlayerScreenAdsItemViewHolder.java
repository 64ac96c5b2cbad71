/*
 * Drives a player-screen row that has an outer ads layout holding two inner containers: a group
 * that the global activity fills and an AdView. bind stores the item, writes a log line and calls
 * refreshAds. refreshAds chooses showAds only when the item has ads enabled and the user is not
 * premium, and hideAds otherwise. showAds always sets the AdView to GONE, so only the group
 * container is shown. clearMiddleAd empties that group without changing any visibility.
 */
package com.renvevan.ads.ad_items;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;
import com.google.android.gms.ads.AdView;

import app.core.AdListItem;
import app.core.BaseViewHolder;
import app.core.ItemClickListener;
import app.core.Logger;
import app.core.PremiumUtils;

public class PlayerScreenAdsItemViewHolder extends BaseViewHolder<AdListItem> {

    @Bind(R.id.layout_middle_ad_addaptr) ViewGroup layoutMiddelAdAddaptr;
    @Bind(R.id.layout_middle_ad_admob) AdView layoutMiddelAdAdmob;
    @Bind(R.id.layout_ads) ViewGroup layoutAds;

    /**
     * Set by bind; refreshAds returns early until it is non-null.
     */
    private AdListItem item;

    public PlayerScreenAdsItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }


    @Override
    public void bind(AdListItem item, int position, ItemClickListener itemClickListener) {
        this.item = item;

        Logger.log("player screen -> onBindViewHolder");
        refreshAds();
    }

    /**
     * Premium users get the outer layout GONE so it takes no space; others get INVISIBLE, which
     * keeps its space. After that, the group is emptied and both inner containers end up GONE.
     */
    public void hideAds(){
        if(PremiumUtils.isPremium()){
            layoutAds.setVisibility(View.GONE);
        }else{
            layoutAds.setVisibility(View.INVISIBLE);
        }

        if(null != layoutMiddelAdAddaptr)
            layoutMiddelAdAddaptr.removeAllViews();

        layoutMiddelAdAddaptr.setVisibility(View.GONE);
        layoutMiddelAdAdmob.setVisibility(View.GONE);
    }

    private void showAds(){
        layoutAds.setVisibility(View.VISIBLE);
        layoutMiddelAdAddaptr.setVisibility(View.VISIBLE);
        layoutMiddelAdAdmob.setVisibility(View.GONE);

        // Skipped when no global activity instance exists, which leaves the group visible with
        // whatever children it already has.
        if (GlobalActivity.getInstance() != null) GlobalActivity.getInstance().refreshCardsForGroup(layoutMiddelAdAddaptr);
    }

    public void clearMiddleAd(){
        if(null != layoutMiddelAdAddaptr)
            layoutMiddelAdAddaptr.removeAllViews();
    }

    public void refreshAds(){
        if(item == null) return;

        // For example, an ad-enabled item for a premium user goes to hideAds, and the outer layout
        // collapses to GONE.
        if(item.isAdEnabled() && !PremiumUtils.isPremium()){
            showAds();
        }else{
            hideAds();
        }
    }


}

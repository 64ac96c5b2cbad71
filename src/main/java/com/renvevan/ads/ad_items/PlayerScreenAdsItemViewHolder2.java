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
import app.core.PremiumUtils;

/**
 * Drives a player-screen row that has the outer ads layout layoutAds2 holding two inner
 * containers: a group that the global activity fills and an AdView. bind stores the item and calls
 * refreshAds. refreshAds chooses showAds only when the item has ads enabled and the user is not
 * premium, and the private hideAds otherwise. showAds always sets the AdView to GONE, so only the
 * group is shown. clearMiddleAd empties the group without changing any visibility.
 */
public class PlayerScreenAdsItemViewHolder2 extends BaseViewHolder<AdListItem> {

    @Bind(R.id.layout_middle_ad_addaptr_2) ViewGroup layoutMiddelAdAddaptr2;
    @Bind(R.id.layout_middle_ad_admob) AdView layoutMiddelAdAdmob;
    @Bind(R.id.layout_ads_2) ViewGroup layoutAds2;

    /**
     * Set by bind; refreshAds returns early until it is non-null.
     */
    private AdListItem item;

    public PlayerScreenAdsItemViewHolder2(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }


    @Override
    public void bind(AdListItem item, int position, ItemClickListener itemClickListener) {
        this.item = item;

        refreshAds();
    }

    /**
     * Premium users get the outer layout GONE so it takes no space; others get INVISIBLE, which
     * keeps its space. After that, the group is emptied and both inner containers end up GONE.
     */
    private void hideAds(){
        if(PremiumUtils.isPremium()){
            layoutAds2.setVisibility(View.GONE);
        }else{
            layoutAds2.setVisibility(View.INVISIBLE);
        }

        if(null != layoutMiddelAdAddaptr2) layoutMiddelAdAddaptr2.removeAllViews();

        layoutMiddelAdAddaptr2.setVisibility(View.GONE);
        layoutMiddelAdAdmob.setVisibility(View.GONE);
    }

    private void showAds(){
        layoutAds2.setVisibility(View.VISIBLE);
        layoutMiddelAdAddaptr2.setVisibility(View.VISIBLE);
        layoutMiddelAdAdmob.setVisibility(View.GONE);

        // Skipped when no global activity instance exists, which leaves the group visible with
        // whatever children it already has.
        if (GlobalActivity.getInstance() != null) GlobalActivity.getInstance().refreshCardsForGroup(layoutMiddelAdAddaptr2);

    }

    public void clearMiddleAd(){
        if(null != layoutMiddelAdAddaptr2) layoutMiddelAdAddaptr2.removeAllViews();
    }

    public void refreshAds(){
        if(item == null) return;

        // For example, an ad-enabled item for a premium user goes to hideAds, and layoutAds2
        // collapses to GONE.
        if(item.isAdEnabled() && !PremiumUtils.isPremium()){
            showAds();
        }else{
            hideAds();
        }
    }


}

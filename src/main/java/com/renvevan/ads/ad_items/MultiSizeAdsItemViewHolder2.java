/*
 * Drives one list row that shows or hides a single ad container, based on the bound item and the
 * user's premium status. bind stores the item and calls refreshAd, which picks showMiddleAd or
 * hideMiddleAd. refreshAd is public, so it can be called again to re-check after premium status or
 * the item changes. The ButterKnife.bind call in the constructor has to run first, because every
 * method here uses the container field it fills.
 */
package com.renvevan.ads.ad_items;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.R;
import com.renvevan.mvp.activity.GlobalActivity;

import app.core.BaseViewHolder;
import core.MultiSizeAdItem;
import app.core.ItemClickListener;
import app.core.PremiumUtils;

public class MultiSizeAdsItemViewHolder2 extends BaseViewHolder<MultiSizeAdItem> {

    @Bind(R.id.layout_middle_ad_addaptr_2) ViewGroup layoutMiddelAdAddaptr;

    /**
     * Last item passed to bind; refreshAd does nothing while this is still null.
     */
    private MultiSizeAdItem item;

    public MultiSizeAdsItemViewHolder2(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(MultiSizeAdItem item, int position, ItemClickListener itemClickListener) {
        this.item = item;
        refreshAd();
    }

    /**
     * Premium users get GONE, so the row takes no space; other users get INVISIBLE, which keeps
     * the space reserved. In both cases any views already placed in the container are removed.
     */
    public void hideMiddleAd(){
        if(PremiumUtils.isPremium()){
            layoutMiddelAdAddaptr.setVisibility(View.GONE);
        }else{
            layoutMiddelAdAddaptr.setVisibility(View.INVISIBLE);
        }
        layoutMiddelAdAddaptr.removeAllViews();

    }

    private void showMiddleAd(){
        layoutMiddelAdAddaptr.setVisibility(View.VISIBLE);
        int configCode = PremiumUtils.getConfigCode();
        // Codes 582 and 485 get no ad loaded into the container
        if(configCode != 582){
            // If the code is not excluded but no global activity instance exists, the container is
            // still made visible and gets nothing new.
            if (configCode != 485 && GlobalActivity.getInstance() != null)GlobalActivity.getInstance().showAdInGroup(layoutMiddelAdAddaptr);
        }
    }

    public void refreshAd(){
        if(item == null) return;

        // Shows only when both conditions hold: for example, an ad-enabled item for a premium user
        // goes to hideMiddleAd and collapses to GONE.
        if(item.isAdEnabled() && !PremiumUtils.isPremium()){
            showMiddleAd();
        }else{
            hideMiddleAd();
        }
    }
}

/*
 * Controls the ad area of a list row backed by an AdsItem, using the layout_ads_2 container. bind
 * stores the item and calls refreshAds at once; refreshAds stays public so the same decision can
 * be re-run on a row that is already bound. Ads appear only if the item's isShowAds flag is set
 * and AdsConfig.isAdsRemoved is false; otherwise every ad view is hidden. When ads are shown,
 * AdsConfig.getAdType picks which single inner slot becomes visible, and the GlobalActivity
 * singleton is asked to fill it.
 */
package com.renvevan.mvp.player.ads_item;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.R;
import x.AdsItem;
import com.renvevan.mvp.activity.GlobalActivity;
import app.core.BaseViewHolder;
import app.core.ItemClickListener;
import com.renvevan.utils.AdsConfig;
import com.google.android.gms.ads.AdView;

public class AdsItemViewHolder2 extends BaseViewHolder<AdsItem> {

    @Bind(R.id.layout_middle_ad_addaptr_2)
    ViewGroup layoutMiddelAdAddaptr2;
    @Bind(R.id.layout_middle_ad_admob)
    AdView layoutMiddelAdAdmob;
    @Bind(R.id.layout_ads_2)
    ViewGroup layoutAds2;

    private AdsItem adsItem;

    public AdsItemViewHolder2(View itemView) {
        super(itemView);
        // ButterKnife.bind fills the three @Bind fields from itemView. They must be set before
        // bind or refreshAds reaches showAds or hideAds.
        ButterKnife.bind(this, itemView);
    }

    private void hideAds() {
        if (layoutMiddelAdAddaptr2 != null) {
            // Clearing the container removes an ad that showAddaptrAd placed there, not just hides
            // it.
            layoutMiddelAdAddaptr2.removeAllViews();
        }
        layoutAds2.setVisibility(View.GONE);
        layoutMiddelAdAddaptr2.setVisibility(View.GONE);
        layoutMiddelAdAdmob.setVisibility(View.GONE);
    }

    private void showAds() {
        // This happens for any ad type. If getAdType matches neither case, the inner slots are
        // left as they were.
        layoutAds2.setVisibility(View.VISIBLE);
        // 485 selects the AdMob banner, 714 the AddApptr container
        switch (AdsConfig.getAdType()) {
            case 485:
                layoutMiddelAdAddaptr2.setVisibility(View.GONE);
                layoutMiddelAdAdmob.setVisibility(View.VISIBLE);
                // Without a GlobalActivity instance the AdMob view becomes visible but no ad is
                // requested for it.
                if (GlobalActivity.getInstance() != null) {
                    GlobalActivity.getInstance().showAdmobAd(layoutMiddelAdAdmob);
                }
                break;
            case 714:
                layoutMiddelAdAddaptr2.setVisibility(View.VISIBLE);
                layoutMiddelAdAdmob.setVisibility(View.GONE);
                if (GlobalActivity.getInstance() != null) {
                    GlobalActivity.getInstance().showAddaptrAd(layoutMiddelAdAddaptr2);
                }
                break;
        }

    }

    @Override
    public void bind(AdsItem item, int position, ItemClickListener callback) {
        adsItem = item;
        refreshAds();
    }

    public void refreshAds() {
        if (adsItem == null) {
            return;
        }
        // Example: isShowAds true with ads removed leads to hideAds. isShowAds false leads to
        // hideAds whatever AdsConfig reports.
        if (adsItem.isShowAds() && !AdsConfig.isAdsRemoved()) {
            showAds();
        } else {
            hideAds();
        }
    }
}

/*
 * Connects PlayerScreenAdsItemViewHolder1 to its layout by finding three required views by id and
 * casting each to its field's type, so the view under layout_middle_ad_admob is cast to AdView.
 * unbind sets all three fields to null so the holder no longer holds the views after unbinding.
 */
package com.renvevan.ads.ad_items;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class PlayerScreenAdsItemViewHolder1$$ViewBinder<T extends PlayerScreenAdsItemViewHolder1> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        target.layoutMiddelAdAddaptr1 = finder.castView((View) finder.findRequiredView(source, R.id.layout_middle_ad_addaptr_1, "field 'layoutMiddelAdAddaptr1'"), R.id.layout_middle_ad_addaptr_1, "field 'layoutMiddelAdAddaptr1'");
        target.layoutMiddelAdAdmob = finder.castView((View) finder.findRequiredView(source, R.id.layout_middle_ad_admob, "field 'layoutMiddelAdAdmob'"), R.id.layout_middle_ad_admob, "field 'layoutMiddelAdAdmob'");
        target.layoutAds1 = finder.castView((View) finder.findRequiredView(source, R.id.layout_ads_1, "field 'layoutAds1'"), R.id.layout_ads_1, "field 'layoutAds1'");
    }

    @Override
    public void unbind(T target) {
        target.layoutMiddelAdAddaptr1 = null;
        target.layoutMiddelAdAdmob = null;
        target.layoutAds1 = null;
    }
}

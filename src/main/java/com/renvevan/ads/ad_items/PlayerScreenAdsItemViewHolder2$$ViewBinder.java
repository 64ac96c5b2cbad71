/*
 * Connects PlayerScreenAdsItemViewHolder2 to its layout by finding three required views by id and
 * casting each to its field's type, so the view under layout_middle_ad_admob is cast to AdView.
 * unbind sets all three fields to null so the holder no longer holds the views after unbinding.
 */
package com.renvevan.ads.ad_items;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class PlayerScreenAdsItemViewHolder2$$ViewBinder<T extends PlayerScreenAdsItemViewHolder2> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        target.layoutMiddelAdAddaptr2 = finder.castView((View) finder.findRequiredView(source, R.id.layout_middle_ad_addaptr_2, "field 'layoutMiddelAdAddaptr2'"), R.id.layout_middle_ad_addaptr_2, "field 'layoutMiddelAdAddaptr2'");
        target.layoutMiddelAdAdmob = finder.castView((View) finder.findRequiredView(source, R.id.layout_middle_ad_admob, "field 'layoutMiddelAdAdmob'"), R.id.layout_middle_ad_admob, "field 'layoutMiddelAdAdmob'");
        target.layoutAds2 = finder.castView((View) finder.findRequiredView(source, R.id.layout_ads_2, "field 'layoutAds2'"), R.id.layout_ads_2, "field 'layoutAds2'");
    }

    @Override
    public void unbind(T target) {
        target.layoutMiddelAdAddaptr2 = null;
        target.layoutMiddelAdAdmob = null;
        target.layoutAds2 = null;
    }
}

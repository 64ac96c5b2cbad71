/*
 * Binds PlayerScreenAdsItemViewHolder1's container and ViewGroup slot through ids ending in _1,
 * but its AdView through the same layout_middle_ad_admob id the other holders use. Each lookup is
 * required and fails bind with the quoted field name, and unbind nulls all three fields. The cast
 * uses the field type, so that id must be an AdView in this layout.
 */
package com.renvevan.mvp.player.ads_item;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class PlayerScreenAdsItemViewHolder1$$ViewBinder<T extends PlayerScreenAdsItemViewHolder1> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_middle_ad_addaptr_1, "field 'layoutMiddelAdAddaptr1'");
    target.layoutMiddelAdAddaptr1 = finder.castView(view, R.id.layout_middle_ad_addaptr_1, "field 'layoutMiddelAdAddaptr1'");
    view = finder.findRequiredView(source, R.id.layout_middle_ad_admob, "field 'layoutMiddelAdAdmob'");
    target.layoutMiddelAdAdmob = finder.castView(view, R.id.layout_middle_ad_admob, "field 'layoutMiddelAdAdmob'");
    view = finder.findRequiredView(source, R.id.layout_ads_1, "field 'layoutAds1'");
    target.layoutAds1 = finder.castView(view, R.id.layout_ads_1, "field 'layoutAds1'");
  }

  @Override public void unbind(T target) {
    target.layoutMiddelAdAddaptr1 = null;
    target.layoutMiddelAdAdmob = null;
    target.layoutAds1 = null;
  }
}

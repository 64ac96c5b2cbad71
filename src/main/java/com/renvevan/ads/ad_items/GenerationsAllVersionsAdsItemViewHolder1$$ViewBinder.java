/*
 * Wires the _1 variants of the addaptr container and outer ads layout, plus the AdView and the
 * divider line, into a GenerationsAllVersionsAdsItemViewHolder1. It nulls all four on unbind. A
 * missing id fails with the quoted field description, and castView enforces each field's type.
 */
package com.renvevan.ads.ad_items;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class GenerationsAllVersionsAdsItemViewHolder1$$ViewBinder<T extends GenerationsAllVersionsAdsItemViewHolder1> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_middle_ad_addaptr_1, "field 'layoutMiddelAdAddaptr1'");
    target.layoutMiddelAdAddaptr1 = finder.castView(view, R.id.layout_middle_ad_addaptr_1, "field 'layoutMiddelAdAddaptr1'");
    view = finder.findRequiredView(source, R.id.layout_middle_ad_admob, "field 'layoutMiddelAdAdmob'");
    target.layoutMiddelAdAdmob = finder.castView(view, R.id.layout_middle_ad_admob, "field 'layoutMiddelAdAdmob'");
    view = finder.findRequiredView(source, R.id.layout_ads_1, "field 'layoutAds1'");
    target.layoutAds1 = finder.castView(view, R.id.layout_ads_1, "field 'layoutAds1'");
    view = finder.findRequiredView(source, R.id.vertical_line, "field 'verticalLine'");
    // The divider field is a plain View, so no cast is needed.
    target.verticalLine = view;
  }

  @Override public void unbind(T target) {
    target.layoutMiddelAdAddaptr1 = null;
    target.layoutMiddelAdAdmob = null;
    target.layoutAds1 = null;
    target.verticalLine = null;
  }
}

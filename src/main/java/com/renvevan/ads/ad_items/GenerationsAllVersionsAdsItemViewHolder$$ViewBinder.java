/*
 * Wires four views into a GenerationsAllVersionsAdsItemViewHolder: the addaptr container, the
 * AdView, the outer ads layout and a divider line. It nulls all four on unbind. Each lookup fails
 * with the quoted field description when its id is missing, and castView enforces each field's
 * type.
 */
package com.renvevan.ads.ad_items;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class GenerationsAllVersionsAdsItemViewHolder$$ViewBinder<T extends GenerationsAllVersionsAdsItemViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_middle_ad_addaptr, "field 'layoutMiddelAdAddaptr'");
    target.layoutMiddelAdAddaptr = finder.castView(view, R.id.layout_middle_ad_addaptr, "field 'layoutMiddelAdAddaptr'");
    view = finder.findRequiredView(source, R.id.layout_middle_ad_admob, "field 'layoutMiddelAdAdmob'");
    target.layoutMiddelAdAdmob = finder.castView(view, R.id.layout_middle_ad_admob, "field 'layoutMiddelAdAdmob'");
    view = finder.findRequiredView(source, R.id.layout_ads, "field 'layoutAds'");
    target.layoutAds = finder.castView(view, R.id.layout_ads, "field 'layoutAds'");
    view = finder.findRequiredView(source, R.id.vertical_line, "field 'verticalLine'");
    // The divider field is a plain View, so it is assigned without castView.
    target.verticalLine = view;
  }

  @Override public void unbind(T target) {
    target.layoutMiddelAdAddaptr = null;
    target.layoutMiddelAdAdmob = null;
    target.layoutAds = null;
    target.verticalLine = null;
  }
}

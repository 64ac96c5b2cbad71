/*
 * Wires the _2 variants of the addaptr container and outer ads layout, plus the AdView and the
 * divider line, into a GenerationsAllVersionsAdsItemViewHolder2. It nulls all four on unbind. A
 * missing id fails with the quoted field description, and castView enforces each field's type.
 */
package com.renvevan.ads.ad_items;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class GenerationsAllVersionsAdsItemViewHolder2$$ViewBinder<T extends GenerationsAllVersionsAdsItemViewHolder2> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_middle_ad_addaptr_2, "field 'layoutMiddelAdAddaptr2'");
    target.layoutMiddelAdAddaptr2 = finder.castView(view, R.id.layout_middle_ad_addaptr_2, "field 'layoutMiddelAdAddaptr2'");
    view = finder.findRequiredView(source, R.id.layout_middle_ad_admob, "field 'layoutMiddelAdAdmob'");
    target.layoutMiddelAdAdmob = finder.castView(view, R.id.layout_middle_ad_admob, "field 'layoutMiddelAdAdmob'");
    view = finder.findRequiredView(source, R.id.layout_ads_2, "field 'layoutAds2'");
    target.layoutAds2 = finder.castView(view, R.id.layout_ads_2, "field 'layoutAds2'");
    view = finder.findRequiredView(source, R.id.vertical_line, "field 'verticalLine'");
    // The divider field is a plain View, so it is assigned without castView.
    target.verticalLine = view;
  }

  @Override public void unbind(T target) {
    target.layoutMiddelAdAddaptr2 = null;
    target.layoutMiddelAdAdmob = null;
    target.layoutAds2 = null;
    target.verticalLine = null;
  }
}

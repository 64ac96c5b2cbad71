/*
 * Copies three views from the item layout into the matching fields of an AdsItemViewHolder.
 * findRequiredView fails with the quoted field description when an id is missing, and castView
 * converts each view to its field's declared type, so the layout must hold all three ids with
 * compatible view types.
 */
package com.renvevan.ads.ad_items;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class AdsItemViewHolder$$ViewBinder<T extends AdsItemViewHolder> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_middle_ad_addaptr, "field 'layoutMiddelAdAddaptr'");
    target.layoutMiddelAdAddaptr = finder.castView(view, R.id.layout_middle_ad_addaptr, "field 'layoutMiddelAdAddaptr'");
    view = finder.findRequiredView(source, R.id.layout_middle_ad_admob, "field 'layoutMiddelAdAdmob'");
    target.layoutMiddelAdAdmob = finder.castView(view, R.id.layout_middle_ad_admob, "field 'layoutMiddelAdAdmob'");
    view = finder.findRequiredView(source, R.id.layout_ads, "field 'layoutAds'");
    target.layoutAds = finder.castView(view, R.id.layout_ads, "field 'layoutAds'");
  }

  /**
   * Nulls every bound field so the holder no longer refers to the old views.
   */
  @Override public void unbind(T target) {
    target.layoutMiddelAdAddaptr = null;
    target.layoutMiddelAdAdmob = null;
    target.layoutAds = null;
  }
}
